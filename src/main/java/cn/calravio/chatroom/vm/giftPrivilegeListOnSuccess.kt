/*
 * Stores the entity from a successful privilege list response in giftPrivilegeList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

suspend fun ChatViewModel.giftPrivilegeListOnSuccess(entity: GiftEntity) {
    giftPrivilegeList.value = entity
}
