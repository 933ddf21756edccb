/*
 * Wraps a required callback as a suspend handler that passes the online-status bean straight
 * through to it.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.UserOnLineBean

internal class QueryUsersOnLineStatusSuccess(
    private val success: (UserOnLineBean) -> Unit
) {
    suspend operator fun invoke(bean: UserOnLineBean) {
        success.invoke(bean)
    }
}
