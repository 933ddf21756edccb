/*
 * Event carrying an optional untyped key-to-value map, null by default.
 */
package cn.calravio.chatroom.event

class RefGiftSynthesisEvent(
    var map: Map<String, Any?>? = null
)
