/*
 * Stores the fetched RoomGuiZuMemberData, which may be null, directly into the view model's
 * roomGuiZhuList value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomGuiZuMemberData

internal inline fun ChatViewModelAuction.applyRoomGuiZhuData(data: RoomGuiZuMemberData?) {
    roomGuiZhuList.value = data
}
