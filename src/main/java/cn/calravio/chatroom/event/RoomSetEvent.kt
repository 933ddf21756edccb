/*
 * Event carrying a nullable map whose values may be any type.
 */
package cn.calravio.chatroom.event

class RoomSetEvent(
    var map: Map<String, Any?>? = null
)
