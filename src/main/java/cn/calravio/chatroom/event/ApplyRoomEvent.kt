package cn.calravio.chatroom.event

/**
 * 申请房间事件
 */
class ApplyRoomEvent(var mikePos: String? = null)
