/*
 * Immutable set of user profile fields matching UserBean's columns, without conversation, account,
 * avatar-type, ban or label data; timestamp may be null.
 */
package com.solvimex.im.nim.data.room.entity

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
    val nameColor: String,
    val timestamp:Long?,
)
