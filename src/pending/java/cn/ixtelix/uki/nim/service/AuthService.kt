/*
 * Contract for opening an account's local cache, logging in through a future, and logging out.
 */
package cn.ixtelix.uki.nim.service

import cn.ixtelix.uki.nim.core.config.LoginInfo
import cn.ixtelix.uki.nim.listener.ResultFuture

interface AuthService {

    fun openLocalCache(account: String): Boolean

    fun login(info: LoginInfo): ResultFuture<LoginInfo>

    fun logout()


}
