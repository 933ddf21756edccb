package cn.calravio.common.vm

/**
 * Supplies an empty completion step where a suspend callback is required.
 */
class RoomDetailCompleteCallback : suspend () -> Unit {
    // Nothing to do when the request completes.
    override suspend fun invoke() {
    }
}
