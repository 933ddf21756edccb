/*
 * Mutable gift count with its description text; no Gson field annotations.
 */
package cn.calravio.chatroom.entity

data class GiftCombineV2 (
    var num: Int?,
    var desc: String?
)
