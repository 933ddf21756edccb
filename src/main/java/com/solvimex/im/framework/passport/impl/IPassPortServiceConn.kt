package com.solvimex.im.framework.passport.impl

/**
 * Besides login and logout, this adds logging-in, suspended and not-logged-in states, each read
 * through its own flag.
 */
interface IPassPortServiceConn : IPassPortService {
    /**
     * 登录ing
     */
    fun loginIng()

    /**
     * 登录成功
     */
    fun login()

    /**
     * 注销完成
     */
    fun logout()

    /**
     * 暂停
     */
    fun suspend()

    /**
     * @return 是否处于登录状态
     */
    fun isLogin(): Boolean

    /**
     * @return 是否处于注销状态
     */
    fun isLogout(): Boolean

    /**
     * @return 任务是否挂起
     */
    fun isSuspend(): Boolean

    /**
     * @return 是否正在登录
     */
    fun isLonging(): Boolean

    /**
     *
     * 是否处于未登录状态
     */
    fun isNotLogin(): Boolean
}
