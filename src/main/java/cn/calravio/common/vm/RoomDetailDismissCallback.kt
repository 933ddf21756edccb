package cn.calravio.common.vm

/**
 * Supplies an empty dismiss step where a suspend callback is required.
 */
class RoomDetailDismissCallback : suspend () -> Unit {
    // Nothing to do on dismiss.
    override suspend fun invoke() {
    }
}
