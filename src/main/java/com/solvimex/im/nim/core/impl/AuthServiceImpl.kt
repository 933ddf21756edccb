/*
 * Implements the auth service by handing login, logout and local-cache opening to the shared core
 * manager singleton.
 */
package com.solvimex.im.nim.core.impl

import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.config.LoginInfo
import com.solvimex.im.nim.listener.ResultFuture
import com.solvimex.im.nim.listener.SimpleResultFuture
import com.solvimex.im.nim.service.AuthService

class AuthServiceImpl : AuthService {

    /**
     * 登录方法
     * @param info 登录信息
     */
    override fun login(info: LoginInfo): ResultFuture<LoginInfo> {
        // The manager is given this future to complete, and the same object is returned to the
        // caller.
        val future = SimpleResultFuture<LoginInfo>()
        IMCoreKitManager.instance.login(info, future)
        return future
    }

    /**
     * 登出
     */
    override fun logout() {
        IMCoreKitManager.instance.logout()
    }

    /**
     * 打开本地缓存
     * @param account 账户
     */
    override fun openLocalCache(account: String): Boolean {
        return IMCoreKitManager.instance.openLocalCache(account)
    }

}
