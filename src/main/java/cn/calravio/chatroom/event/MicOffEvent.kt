/*
 * Event with two required values: the integer what and a non-null mikePos string.
 */
package cn.calravio.chatroom.event

class MicOffEvent(var what: Int, var mikePos: String)
