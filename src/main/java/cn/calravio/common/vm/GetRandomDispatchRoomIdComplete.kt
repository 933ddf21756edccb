package cn.calravio.common.vm

/**
 * Get Random Dispatch RoomId
 */
class GetRandomDispatchRoomIdComplete{
    /**
     * Empty body, so invoking it has no effect.
     */
    suspend operator fun invoke() {}
}
