/*
 * Calls the optional success callback first, then stores the result's mikePosDetail in the model's
 * mikePosDetailOtherList, even when no callback is given.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo

internal suspend fun onPosDetailSuccess(model: ChatGameViewModel, success: ((InRoomInfo) -> Unit)?, it: InRoomInfo) {
    success?.invoke(it)
    it.mikePosDetail.apply {
        model.mikePosDetailOtherList.value = this
    }
}
