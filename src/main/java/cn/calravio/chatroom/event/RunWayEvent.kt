/*
 * Event pairing a required Long id with optional string data.
 */
package cn.calravio.chatroom.event

class RunWayEvent(
    val id: Long,
    var data:String?=null
)
