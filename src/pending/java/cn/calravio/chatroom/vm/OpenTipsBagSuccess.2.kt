package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagEntity

class OpenTipsBagSuccess(
    private val success: (TipsBagEntity) -> Unit
) : suspend (TipsBagEntity) -> Unit {
    /**
     * Forwards the entity unchanged; unlike LeaveRoomSuccess, this callback is required.
     */
    override suspend fun invoke(entity: TipsBagEntity) {
        success(entity)
    }
}
