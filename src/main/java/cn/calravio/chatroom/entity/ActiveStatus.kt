/*
 * Serializable room activity state; every parameter has a default, so the JVM class also gets a
 * no-argument constructor.
 */
package cn.calravio.chatroom.entity

import java.io.Serializable

data class ActiveStatus(
    var roomId: String? = "",
    var gameUrl: String? = "",
    var backgroundUrl: String? = "",
    var timeBgImg: String? = "",
    var duration: Long? = 0,
    var status: String? = "",
    var isIMMsg: Boolean = false,
    var giftIdL: MutableList<String>? = null
) : Serializable
