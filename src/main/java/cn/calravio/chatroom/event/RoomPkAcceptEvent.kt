/*
 * Event carrying an optional untyped map that can be reassigned later.
 */
package cn.calravio.chatroom.event

class RoomPkAcceptEvent(
    var map: Map<String, Any?>? = null
)
