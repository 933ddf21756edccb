package com.solvimex.im.nim.core.config

import com.solvimex.im.nim.utils.anyIsEmpty

/**
 * 登录信息
 * @property account String
 * @property token String
 */
data class LoginInfo(val account: String, val token: String) {

    /**
     * 检查参数是否合法
     * @return Boolean
     */
    internal fun check() = !anyIsEmpty(account, token)

}
