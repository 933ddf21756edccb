/*
 * Forwards a room-creation result, possibly null, unchanged to the success callback.
 */
package cn.calravio.usercenter.vm

/**
 * 创建房间成功回调处理
 */
private fun handleCreateRoomSuccess(success: (Any?) -> Unit, o: Any?) {
    success(o)
}
