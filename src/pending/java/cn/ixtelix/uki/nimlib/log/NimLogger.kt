/*
 * Holds fixed string tags for SDK log lines; the processor code passes them as the first argument
 * of LogUtils.F so lines from one area can be grouped together.
 */
package cn.ixtelix.uki.nimlib.log

/**
 * <p>Nim 对外公开日志工具类</p>
 */
object NimLogger {

    const val TAG_NIM_SDK = "Nim-Sdk"
    const val TAG_MSG_EXC = "Nim-Msg-Exception"
    const val TAG_CACHE = "Nim-Cache"
    const val TAG_HTTP_DNS = "Nim-Http-Dns"
    const val TAG_HEART_BEAT = "Nim-Heartbeat"
    const val TAG_LOGIN = "Nim-Login"
    const val TAG_LOGOUT = "Nim-Logout"
    const val TAG_CRYPT = "Nim-Crypt"
    const val TAG_CHANNEL = "Nim-Channel"
    const val TAG_SERVICE = "Nim-Service"
    const val TAG_CONNECT = "Nim-Connect"
    const val TAG_NET_SPEED = "Nim-Net-Speed"
    const val TAG_TIMEOUT = "Nim-Timeout"
    const val TAG_MESSAGE = "Nim-Message"
    const val TAG_QUALITY = "Nim-Quality"
    const val TAG_CALLBACK = "Nim-CallBack"
    /**
     * Used for every log line of the rate-limited sync thread.
     */
    const val TAG_LIMIT_QPS = "Nim-Limit-Qps"

}
