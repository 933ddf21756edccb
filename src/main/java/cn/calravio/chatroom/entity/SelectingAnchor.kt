/*
 * Pairs a nullable list of OrderCount selections with a nullable bossUid string.
 */
package cn.calravio.chatroom.entity

data class SelectingAnchor(val select: MutableList<OrderCount>? = null, val bossUid: String? = "")
