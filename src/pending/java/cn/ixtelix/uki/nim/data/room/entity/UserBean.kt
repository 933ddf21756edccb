/*
 * Defines the Room row for the users table, keyed by uid, which becomes a random UUID string when
 * no uid is passed. The companion builds a complete row from only a conversation id, uid, name,
 * avatar and sex, filling the remaining text columns with empty strings and the numeric ones with
 * zero.
 */
package cn.ixtelix.uki.nim.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import cn.ixtelix.uki.nim.utils.TimeUtils
import java.util.UUID

/**
 * Each column name equals its property name, except the property lablel, which is stored in column
 * label.
 */
@Entity(tableName = "users")
data class UserBean(
        @PrimaryKey @ColumnInfo(name = "uid", defaultValue = "") val uid: String = UUID.randomUUID().toString(),
        @ColumnInfo(name = "conversationId") val conversationId: String,
        @ColumnInfo(name = "accId") val accId: String,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "birth") val birth: String,
        @ColumnInfo(name = "avatarUrl") val avatarUrl: String,
        @ColumnInfo(name = "remark") val remark: String,
        @ColumnInfo(name = "starSign") val starSign: String,
        @ColumnInfo(name = "sex") val sex: Int,
        @ColumnInfo(name = "pendantId") val pendantId: Int,
        @ColumnInfo(name = "pendantImageUrl") val pendantImageUrl: String,
        @ColumnInfo(name = "pendantShowUrl") val pendantShowUrl: String,
        @ColumnInfo(name = "status") val status: Int,
        @ColumnInfo(name = "nameColor") val nameColor: String,
        @ColumnInfo(name = "timestamp") val timestamp: Long,
        @ColumnInfo(name = "isBanned") val isBanned: Int? = 0,
        @ColumnInfo(name = "label") val lablel: String?= "") {
        companion object {
                /**
                 * isBanned and labelStr default to 0 and an empty string, the same defaults the
                 * constructor uses.
                 */
                fun copyFromUserBean2(conversationId: String, uid: String, name: String, avatar: String,sex:Int,isBanned:Int? = 0,labelStr:String? = ""): UserBean {
                        // Arguments are positional, so uid goes before conversationId here even
                        // though the factory's parameters list conversationId first; accId is left
                        // empty and the timestamp comes from TimeUtils.b().
                        return UserBean(uid, conversationId, "", name, "", avatar, "", "",
                                sex, 0, "", "", 0, "", TimeUtils.b(),isBanned,labelStr)
                }
        }
}
