package com.solvimex.im.framework.passport.impl

import com.solvimex.im.framework.passport.PassportInfo

/**
 *
 * 域: passport
 * 功能: passportInfo 对外提供的服务
 */
interface IPassportInfoService : IPassPortService {
    /**
     * @return 当前登录 passportInfo
     */
    fun getPassport(): PassportInfo?

    /**
     * @return 当前登录的用户ID
     */
    fun getUid(): Long

    /**
     * @return 当前登录的用户ukiId
     */
    fun getUkiId(): Long

    /**
     * @return 当前登录的用户token
     */
    val token: String

    /**
     * @return 当前登录passport是否存在
     */
    fun isExistPassport(): Boolean
}
