/*
 * One page of GiftTag entries, with a page tag, a count and a flag for the last page.
 */
package cn.calravio.chatroom.entity

data class GiftTagListBean(
    val pageTag: String,
    val tagL: List<GiftTag>,
    val isLastPage: Boolean,
    val count: Int
)
