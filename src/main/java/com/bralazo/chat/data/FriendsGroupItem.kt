/*
 * Wraps a friend-group entry that links two users for a multi-type list adapter. Its view type
 * comes from the level's style text, and the two lookups pick a side by uid.
 */
package com.bralazo.chat.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvimex.im.nim.core.conversation.UserInfo

data class FriendsGroupItem(
    val qinyou: Qinyou?,
    val level: Level?,
    val category: Category?,
    val from: UserInfo?,
    val to: UserInfo?,
    var isOnline: Boolean?,
    var isPlaceholder: Boolean?,
    var cardRewardRecord: CardRewardRecord? = null,
    var cardReward: CardReward? = null
    ) : MultiItemEntity {
    override val itemType: Int
        get() {
            // Style is trimmed and lowercased, so " Big " gives TYPE_TOP_RANK. A null level, a
            // null style or an unknown style falls to TYPE_ADD.
            val type = when (level?.style?.trim()?.lowercase()) {
            "big" -> TYPE_TOP_RANK
            "small" -> TYPE_NORMAL
            "xiangqin" -> TYPE_TOP_XIANGQIN
            else -> TYPE_ADD
        }
            return type
        }

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_NORMAL = 2
        const val TYPE_TOP_RANK = 3
        const val TYPE_TOP_XIANGQIN = 4
    }
    /**
     * Only to's uid is checked. When uid matches neither side, getOther returns to and getUser
     * returns from.
     */
    fun getOther(uid: String):UserInfo?{
        return if (uid == to?.uid) from else to
    }
    fun getUser(uid: String):UserInfo?{
        return if (uid == to?.uid) to else from
    }

}
