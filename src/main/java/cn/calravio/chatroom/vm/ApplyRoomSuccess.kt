/*
 * Publishes the RetData from a successful apply-room call through applyRoomData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

 fun ChatViewModel.onApplyRoomSuccess(data: RetData) {
    applyRoomData.value = data
}
