/*
 * One page of GiftItem entries with pageTag, count and an isLastPage flag.
 */
package cn.calravio.chatroom.entity

data class GiftEntityV2(
    val pageTag: String?,
    val isLastPage: Boolean,
    val count: Int,
    val l: List<GiftItem>?
)
