/*
 * Holds a single non-null list of GuanMingItem entries in field l.
 */
package cn.calravio.chatroom.entity

data class GuanMingBean(
    val l: List<GuanMingItem>
)
