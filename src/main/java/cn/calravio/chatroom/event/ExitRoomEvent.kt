/*
 * Holds an optional, mutable text value as a room-exit event object.
 */
package cn.calravio.chatroom.event

class ExitRoomEvent(var text: String?)
