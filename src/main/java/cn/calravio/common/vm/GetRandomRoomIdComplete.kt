package cn.calravio.common.vm

/**
 * Get Random RoomId
 */
class GetRandomRoomIdComplete{
    /**
     * Empty body, so invoking it has no effect.
     */
    suspend operator fun invoke() {}
}
