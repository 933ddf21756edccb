/*
 * Declares the business-side passport contract: caching or logging in with a PassportInfo, logging
 * out, and asking whether the passport is logged in or logged out.
 */
package com.solvimex.im.framework.passport.impl

import com.solvimex.im.framework.passport.PassportInfo

interface IPassPortServiceBiz : IPassPortService {
    /**
     * 获取登录的passport
     */
    fun holdCache(passportInfo: PassportInfo)

    /**
     *
     * 登录
     */
    fun login(passportInfo: PassportInfo)

    /**
     *
     * 注销
     */
    fun logout()

    /**
     * @return 是否登录
     */
    fun isLogin(): Boolean

    /**
     * @return 是否注销
     */
    fun isLogout(): Boolean
}
