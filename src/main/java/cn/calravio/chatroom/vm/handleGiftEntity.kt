/*
 * Stores a fetched GiftEntity result in the view model's giftEntity holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

suspend fun ChatViewModel2.handleGiftEntity(result: GiftEntity){
    giftEntity.value = result
}
