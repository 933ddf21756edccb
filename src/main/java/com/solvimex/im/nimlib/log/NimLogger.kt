/*
 * Holds the log tag strings for each SDK area, such as TAG_MESSAGE, which the message processor
 * passes to LogUtils.i.
 */
package com.solvimex.im.nimlib.log

object NimLogger {
    /**
     * Base SDK tag; every other tag here shares its Nim- prefix, so one filter on that prefix
     * catches all SDK output.
     */
    const val TAG_NIM_SDK = "Nim-Sdk"

    /** http获取全局配置 */
    const val TAG_HTTP_DNS = "Nim-Http-Dns"

    /** 业务服务层 */
    const val TAG_SERVICE = "Nim-Service"

    /** 服务层数据缓存 */
    const val TAG_CACHE = "Nim-Cache"

    /** netty连接 */
    const val TAG_CONNECT = "Nim-Connect"

    /** 心跳.同步时间 */
    const val TAG_HEART_BEAT = "Nim-Heartbeat"

    /** 消息收发 */
    const val TAG_MESSAGE = "Nim-Message"

    /** 数据通道 */
    const val TAG_CHANNEL = "Nim-Channel"

    /** 进行登录操作 */
    const val TAG_LOGIN = "Nim-Login"

    /** 进行登出操作 */
    const val TAG_LOGOUT = "Nim-Logout"

    /** 超时重发 */
    const val TAG_TIMEOUT = "Nim-Timeout"

    /** 消息通道异常处理 */
    const val TAG_MSG_EXC = "Nim-Msg-Exception"

    /** 消息通道上下行回调 */
    const val TAG_CALLBACK = "Nim-CallBack"
    const val TAG_NET_SPEED = "Nim-Net-Speed"

    /** 消息通道qps控制 */
    const val TAG_LIMIT_QPS = "Nim-Limit-Qps"

    /** 消息通道质量 */
    const val TAG_QUALITY = "Nim-Quality"

    const val TAG_CRYPT = "Nim-Crypt"
}
