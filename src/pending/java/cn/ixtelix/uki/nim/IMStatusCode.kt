/*
 * Maps raw integer IM SDK status codes to named states and sorts them into states where the user
 * must log in again and states where the SDK may retry by itself. typeOfValue turns a raw code
 * into a state.
 */
package cn.ixtelix.uki.nim

/**
 *
 * <pre>
 * desc   : IMStatusCode IM SDK状态
 * </pre>
 */
enum class IMStatusCode(val value: Int) {

    INVALID(0),                // 非法
    UNLOGIN(1),                // 未登录
    NET_BROKEN(2),             // 网络断开
    CONNECTING(3),             // 连接服务器中
    LOGINING(4),               // 登录中
    SYNCING(5),                // 同步数据
    LOGINED(6),                // 已登录
    KICKOUT(7),                // 被踢出
    KICK_BY_OTHER_CLIENT(8),   // 被其它终端踢出
    FORBIDDEN(9),              // 被封禁
    VER_ERROR(10),             // 版本错误
    PWD_ERROR(11),             // 密码错误
    DATA_UPGRADE(12),          // 数据库需要升级
    LOGIN_SUCCESS(200);         // 登录成功

    /**
     * 可引导用户去重新登录IM
     */
    fun shouldReLogin(): Boolean {
        // Kick-outs, a ban and a wrong password need the user's action, while UNLOGIN and
        // NET_BROKEN are covered by shouldTryReLogin instead.
        return this == KICKOUT
                || this == KICK_BY_OTHER_CLIENT
                || this == FORBIDDEN
                || this == PWD_ERROR
    }

    /**
     * 该状态可隐式触发SDK重新登录
     */
    fun shouldTryReLogin(): Boolean {
        return this == UNLOGIN
                || this == NET_BROKEN
    }

    companion object {
        @JvmStatic
        fun typeOfValue(value: Int?): IMStatusCode{
            IMStatusCode.values().forEach {
                if (value != null && it.value == value) {
                    return it
                }
            }
            // A null or unknown code, such as 13 or 201, ends here as INVALID instead of throwing.
            return INVALID
        }
    }
}
