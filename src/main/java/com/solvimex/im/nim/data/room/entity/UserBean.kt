/*
 * Room entity for the "users" table, one row per uid, storing a user's profile together with the
 * conversation it belongs to. The companion factory builds a row from the few fields a caller
 * knows and fills the rest with empty strings or zeros.
 */
package com.solvimex.im.nim.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solvimex.im.nim.utils.TimeUtils
import java.util.UUID

/**
 * uid defaults to a random UUID string, so a row built without one gets a fresh key; the property
 * lablel maps to the column "label".
 */
@Entity(tableName = "users")
data class UserBean(
    @ColumnInfo(name = "uid", defaultValue = "")
    @PrimaryKey
    val uid: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "conversationId")
    val conversationId: String,
    @ColumnInfo(name = "accId")
    val accId: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "birth")
    val birth: String,
    @ColumnInfo(name = "avatarUrl")
    val avatarUrl: String,
    @ColumnInfo(name = "isDynamicAvatar", defaultValue = "0")
    val isDynamicAvatar: Boolean,
    @ColumnInfo(name = "remark")
    val remark: String,
    @ColumnInfo(name = "starSign")
    val starSign: String,
    @ColumnInfo(name = "sex")
    val sex: Int,
    @ColumnInfo(name = "pendantId")
    val pendantId: Int,
    @ColumnInfo(name = "pendantImageUrl")
    val pendantImageUrl: String,
    @ColumnInfo(name = "pendantShowUrl")
    val pendantShowUrl: String,
    @ColumnInfo(name = "status")
    val status: Int,
    @ColumnInfo(name = "nameColor")
    val nameColor: String,
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,
    @ColumnInfo(name = "isBanned")
    val isBanned: Int? = 0,

    @ColumnInfo(name = "label")
    val lablel: String? = "",
) {
    companion object {

        /**
         * accId, birth, remark, starSign, nameColor and the pendant URLs become empty strings, and
         * status and pendantId become 0. A null isDynamicAvatar turns into false, while a null
         * isBanned or labelStr passes through unchanged.
         */
        fun copyFromUserBean2(
            conversationId: String,
            uid: String,
            name: String,
            avatar: String,
            isDynamicAvatar: Boolean? = false,
            sex: Int,
            isBanned: Int? = 0,
            labelStr: String? = "",
        ): UserBean {
            // The timestamp is read when this is called, so beans built from equal arguments can
            // still differ under data-class equality.
            return UserBean(
                uid = uid,
                conversationId = conversationId,
                accId = "",
                avatarUrl = avatar,
                isDynamicAvatar = isDynamicAvatar ?: false,
                birth = "",
                pendantShowUrl = "",
                status = 0,
                pendantId = 0,
                pendantImageUrl = "",
                starSign = "",
                remark = "",
                nameColor = "",
                timestamp = TimeUtils.currentMillis(),
                sex = sex,
                isBanned = isBanned,
                name = name,
                lablel = labelStr,
            )
        }

    }
}
