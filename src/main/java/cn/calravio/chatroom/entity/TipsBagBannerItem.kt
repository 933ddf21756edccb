/*
 * Carries one banner entry: a user's uid, name and avatar, a bag gift name, a gift name and a
 * cover URL, each nullable and defaulting to empty.
 */
package cn.calravio.chatroom.entity

import androidx.annotation.Keep

@Keep
data class TipsBagBannerItem(
    val uid: String? = "",
    val name: String? = "",
    val avatar: String? = "",
    val bagGiftName: String? = "",
    val giftName: String? = "",
    val coverUrl: String? = "",
)
