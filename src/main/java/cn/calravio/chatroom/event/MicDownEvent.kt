package cn.calravio.chatroom.event

/**
 * 掉麦事件
 * @param mikePos 掉麦位置
 * @param uid 用户uid
 */
class MicDownEvent(var mikePos: String, var uid: String)
