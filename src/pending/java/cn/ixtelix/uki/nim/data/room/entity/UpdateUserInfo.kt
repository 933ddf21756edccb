/*
 * Carries a user's editable profile fields, matching UserBean's columns except conversationId,
 * accId, isBanned and label, with a nullable timestamp.
 */
package cn.ixtelix.uki.nim.data.room.entity

data class UpdateUserInfo(
        val uid: String,
        val name: String,
        val birth: String,
        val avatarUrl: String,
        val remark: String,
        val starSign: String,
        val sex: Int,
        val pendantId: Int,
        val pendantImageUrl: String,
        val pendantShowUrl: String,
        val status: Int,
        val nameColor : String,
        val timestamp: Long?
)
