/*
 * Suspend callback that receives a GiftEntity and sets it as the value of the view model's
 * giftEntity.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

internal class GiftListSuccess(private val vm: ChatViewModel2) : suspend (GiftEntity) -> Unit {
    override suspend fun invoke(entity: GiftEntity) {
        vm.giftEntity.setValue(entity)
    }
}
