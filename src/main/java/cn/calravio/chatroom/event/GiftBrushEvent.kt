/*
 * Event carrying one optional, mutable gift id string, null when not given.
 */
package cn.calravio.chatroom.event

class GiftBrushEvent(var giftId: String? = null)
