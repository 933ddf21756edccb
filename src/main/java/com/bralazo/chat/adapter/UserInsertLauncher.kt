/*
 * Starts the insert as a child of the caller's scope, so cancelling that scope (the ViewModel's,
 * when called from UserInfoHandler) also cancels a pending insert.
 */
package com.bralazo.chat.adapter

import com.solvimex.im.nim.data.room.entity.UserBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 在 IO 调度器上异步执行写库操作
 */
internal class UserInsertLauncher(
    private val user: UserBean,
    private val accountUid: String,
    private val profileSession: Long?
) {
    fun launch(scope: CoroutineScope) {
        scope.async(Dispatchers.IO) {
            InsertUserToDbAction(user, accountUid, profileSession).invoke()
        }
    }
}
