/*
 * Describes one bag gift with its id, name, cover, diamonds, num and an isBig flag; fields are
 * nullable despite their defaults, so readers must still handle null.
 */
package cn.calravio.chatroom.entity

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class TipsBagItem(
    val giftId: String? = "",
    val giftName: String? = "",
    val coverUrl: String? = "",
    val diamonds: Int? = 0,
    val num: Int? = 0,
    val isBig: Boolean? = false,
) : Serializable
