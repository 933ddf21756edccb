/*
 * Event carrying one optional, mutable gift id string, null when not given.
 */
package cn.calravio.chatroom.event

class GiftBrushRollEvent(var giftId: String? = null)
