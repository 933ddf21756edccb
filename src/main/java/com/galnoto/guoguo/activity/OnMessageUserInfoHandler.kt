/*
 * No-op callback that discards the UserInfo it receives.
 */
package com.galnoto.guoguo.activity

import cn.calravio.common.core.data.UserInfo

object OnMessageUserInfoHandler : (UserInfo) -> Unit {
    override fun invoke(it: UserInfo) = Unit
}
