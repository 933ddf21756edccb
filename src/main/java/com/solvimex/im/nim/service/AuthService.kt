package com.solvimex.im.nim.service

import com.solvimex.im.nim.core.config.LoginInfo
import com.solvimex.im.nim.listener.ResultFuture

/**
 * The login future yields a LoginInfo, the same type it is given.
 */
interface AuthService {

    /**
     * 开启本地缓存
     * @param account 用户ID
     * @return 是否成功
     */
    fun openLocalCache(account: String):Boolean

    /**
     * 登录
     * @param info 登录信息
     *
     */
    fun login(info: LoginInfo):ResultFuture<com.solvimex.im.nim.core.config.LoginInfo>

    /**
     * 退出登录
     */
    fun logout()
}
