/*
 * Mutable state for one gift message, with every field defaulted so it can be built without
 * arguments.
 */
package cn.calravio.chatroom.entity

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class GiftMessage constructor(
    var uid: String? = "",
    var toUid: String? = "",
    var fromUserName: String? = null,
    var toUserName: String? = null,
    var fromUserAvatarUrl: String? = null,
    var giftNum: Int? = 0,
    var updateTime: Long = 0L,
    var giftUrl: String? = null,
    var isComboAnimationOver: Boolean = false
)
