/*
 * Event carrying one optional uid string, null when not given.
 */
package cn.calravio.chatroom.event

class ShwoRoomPlaySettEvent(
    var uid: String? = null,
)
