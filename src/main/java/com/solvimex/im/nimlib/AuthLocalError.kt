/*
 * Local loginTrigger failures, each pairing a negative code with a message: bad uid or token, no
 * connection, already logged in, or login in progress.
 */
package com.solvimex.im.nimlib

enum class AuthLocalError(val code: Int, val msg: String) {
    //loginTrigger本地参数错误
    AUTH_FAIL_UID_TOKEN_INVALID(-1, "login trigger fail uid or token invalid"),

    //loginTrigger没有已经连接
    AUTH_FAIL_IS_NOT_CONNECT(-2, "login trigger fail because no connect"),

    //loginTrigger已经是登陆状态
    AUTH_FAIL_IS_LOGIN(-3, "login trigger fail , now is login state"),

    //loginTrigger已经是正在触发登录
    AUTH_FAIL_IS_LOGIN_ING(-4, "login trigger fail , now is loginIng state")
}
