/*
 * Wraps one user-cache database insert, capturing the user, account uid and profile session so the
 * write can run later on another thread.
 */
package com.bralazo.chat.adapter

import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.utils.UserCacheManager

/**
 * 将用户信息写入本地数据库
 */
internal class InsertUserToDbAction(
    private val user: UserBean,
    private val accountUid: String,
    private val profileSession: Long?
) {
    fun invoke(): Boolean = UserCacheManager.insertUserToDB(user, accountUid, profileSession)
}
