/*
 * Maps connection and login states to integer codes and sorts out which states call for logging in
 * again.
 */
package com.solvimex.im.nim

enum class IMStatusCode constructor(//状态码

        val value: Int
) {
    INVALID(0),//无效状态

    UNLOGIN(1),//未登录

    NET_BROKEN(2),//网络断开 / 未良好连接

    CONNECTING(3),//连接中

    LOGINING(4),//登陆中

    SYNCING(5),//同步数据中

    LOGINED(6),//已登录

    KICKOUT(7),//被服务器踢

    KICK_BY_OTHER_CLIENT(8),//被其它端踢

    FORBIDDEN(9), // 被禁止使用

    VER_ERROR(10),//版本错误

    PWD_ERROR(11),//用户名或密码错误

    DATA_UPGRADE(12),//版本升级，需要迁移数据

    //业务状态码
    LOGIN_SUCCESS(200);

    /**
     * True only for KICKOUT, KICK_BY_OTHER_CLIENT, FORBIDDEN and PWD_ERROR, the states where the
     * session was ended or refused.
     */
    fun shouldReLogin(): Boolean {
        return when {
            KICKOUT == this -> true
            KICK_BY_OTHER_CLIENT == this -> true
            FORBIDDEN == this -> true
            else -> PWD_ERROR == this
        }
    }

    fun shouldTryReLogin(): Boolean {
        return (UNLOGIN == this
                || NET_BROKEN == this)
    }

    companion object {

        @JvmStatic
        fun typeOfValue(value: Int?): IMStatusCode {
            // Null or unmatched values map to INVALID, e.g. 200 gives LOGIN_SUCCESS but 13 gives
            // INVALID.
            return values().firstOrNull { it.value == value } ?: INVALID
        }
    }
}
