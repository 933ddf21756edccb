/*
 * Passes the UserInfo list to the success callback as received, including an empty list.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.UserInfo

class UsersSuccessHandler(private val success: (List<UserInfo>) -> Unit) {
    suspend operator fun invoke(list: List<UserInfo>) {
        success(list)
    }
}
