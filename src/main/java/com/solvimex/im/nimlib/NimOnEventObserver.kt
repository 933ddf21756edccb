/*
 * Callback contract through which the library reports to the app. It covers sync results, login
 * and forced logout, connection and network changes, and incoming single, group and room messages.
 * It also covers push and broadcast messages, online states and send outcomes.
 */
package com.solvimex.im.nimlib

interface NimOnEventObserver {
    fun onEventSyncMessageSuccess()
    fun onEventSyncMessageFail(code: Int, msg: String)
    fun onEventLoginSuccess(uid: Long)
    fun onEventLoginFailed(code: Int, msg: String)
    fun onEventLoginTimeout()
    fun onEventForceLogout(code: Int, reason: String)
    fun onEventConnectionStateChange(status: ConnState)
    fun onEventReceiveSingleMessage(nimMessages: List<NimMessage>)
    fun onEventReceiveGroupMessage(nimMessages: List<NimMessage>)
    fun onEventReceiveRoomMessage(nimMessages: List<NimMessage>)
    fun onEventPushMessageReceive(message: NimPushNotifyMessage)
    fun onEventOnlineState(onlineStates: List<NimOnlineStatus>)
    fun onEventNetSpeedTest(speed: Long)
    fun onEventNetQualityNotify(netQuality: NetQuality)
    fun onEventSendMsgSuccess(message: NimMessage)
    fun onEventSendMsgFail(message: NimMessage, code: Int)
    /**
     * Callers may omit netSpeed, which then arrives as 0.
     */
    fun onEventSendMsgException(message: NimMessage, code: Int, netSpeed: Long = 0L)
    fun onEventBroadcastMessage(message: NimBcMessage)

    /**
     * Values delivered through onEventConnectionStateChange.
     */
    enum class ConnState {
        CONNECT_STATE_IDLE,
        CONNECT_STATE_CONNECTING,
        CONNECT_STATE_SUCCESS_NO_KEY,
        CONNECT_STATE_SUCCESS_WITH_KEY
    }

    enum class NetQuality{
        NET_GOOD,
        NET_BAD
    }
}
