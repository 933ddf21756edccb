/*
 * Event wrapping an optional untyped map, reassignable after construction.
 */
package cn.calravio.chatroom.event

class SendTaEvent(
    var map: Map<String, Any?>? = null
)
