/*
 * Event whose only payload is an optional mutable map of string keys to any values, null by
 * default.
 */
package cn.calravio.chatroom.event

class CollectRoomEvent(var map: Map<String,Any>? = null)
