/*
 * Event with a nullable gift tag defaulting to null and a nullable name defaulting to an empty
 * string.
 */
package cn.calravio.chatroom.event

class GiftTagChangelEvent(
    var giftTag: String? = null,
    var name: String? = ""
)
