package cn.calravio.chatroom.event

/**
 * 获取用户信息事件
 * @param uid 用户id
 */
class GetUserInfoEvent(var uid: String? = null ,var type: Int = 0)
