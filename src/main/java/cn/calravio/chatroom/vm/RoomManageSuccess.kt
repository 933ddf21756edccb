/*
 * Gives the result to the optional success callback, then publishes it to roomManage.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

/**
 * 房间管理请求成功的处理函数
 */
internal fun ChatViewModel.roomManageSuccess(success: ((RetData) -> Unit)?, it: RetData) {
    success?.invoke(it)
    roomManage.value = it
}
