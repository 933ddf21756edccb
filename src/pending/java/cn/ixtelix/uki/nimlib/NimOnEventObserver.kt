/*
 * Declares the callbacks through which an implementer is told about login results, connection
 * progress, forced logout, send outcomes, incoming room, single and group messages, sync results,
 * network quality and speed, broadcasts, pushes and online states. Each event arrives as its own
 * method call, and the interface keeps no state of its own.
 */
package cn.ixtelix.uki.nimlib

interface NimOnEventObserver {


    enum class ConnState {
        CONNECT_STATE_IDLE,
        CONNECT_STATE_CONNECTING,
        CONNECT_STATE_SUCCESS_NO_KEY, // 连接成功，但尚未完成密钥交换
        CONNECT_STATE_SUCCESS_WITH_KEY // 已经完成密钥交换，整个连接链路全部完成
    }

    enum class NetQuality {
        NET_GOOD, NET_BAD
    }

    /**
     * 登录事件回调
     */
    fun onEventLoginSuccess(
            uid: Long
    )

    /**
     * A failed login carries a code and a message, while a timeout is reported separately with
     * neither.
     */
    fun onEventLoginFailed(
            code: Int,
            msg: String
    )

    fun onEventLoginTimeout()

    /**
     * 网络连接状态事件回调
     */
    fun onEventConnectionStateChange(status: ConnState)

    /**
     * 强制下线回调
     */
    fun onEventForceLogout(code: Int, reason: String)


    /**
     * 发送消息回调
     */
    fun onEventSendMsgSuccess(message: NimMessage)

    fun onEventSendMsgFail(
            message: NimMessage,
            code: Int
    )

    /**
     * netSpeed defaults to 0, so callers may leave it out; overriding methods inherit that default
     * and cannot declare their own.
     */
    fun onEventSendMsgException(
            message: NimMessage,
            code: Int,
            netSpeed: Long = 0
    )

    /**
     * 聊天室接收到新的消息
     */
    fun onEventReceiveRoomMessage(nimMessages: List<NimMessage>)

    /**
     * 单聊接收到新的消息
     */
    fun onEventReceiveSingleMessage(nimMessages: List<NimMessage>)

    /**
     * 群聊接收到新的消息
     */
    fun onEventReceiveGroupMessage(nimMessages: List<NimMessage>)

    /**
     * 消息同步完成回调
     */
    fun onEventSyncMessageSuccess()

    fun onEventSyncMessageFail(
            code: Int,
            msg: String
    )

    /**
     * 网络质量监测回调
     */
    fun onEventNetQualityNotify(
            netQuality: NetQuality
    )

    /**
     * 测速回调
     */
    fun onEventNetSpeedTest(speed: Long)

    /**
     * 广播消息
     */
    fun onEventBroadcastMessage(message: NimBcMessage)

    /**
     * 推送消息 (push)
     */
    fun onEventPushMessageReceive(message: NimPushNotifyMessage)

    /**
     * 在线状态通知
     */
    fun onEventOnlineState(onlineStates: List<NimOnlineStatus>)

}
