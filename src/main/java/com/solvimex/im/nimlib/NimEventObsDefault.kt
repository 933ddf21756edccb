/*
 * Relays IM event callbacks to an optional wrapped observer and then to NimIpcServiceProxy,
 * logging most of them under the Nim-CallBack tag. Send-result events go first to
 * NimSendMsgDispatcher, where NimLibSdk.sendMessage registers per-message listeners by sequence,
 * and only then to the delegate and over IPC. Incoming single, room and group messages are checked
 * against PassportConnService login state, and are dropped with a warning when the user is logged
 * out. acceptRoomMessages is a second room-message path that reports back whether the messages
 * were accepted, so a NimRoomDeliveryReceiver delegate can refuse them and keep them off IPC.
 */
package com.solvimex.im.nimlib

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.dispatcher.NimSendMsgDispatcher
import com.solvimex.im.nimlib.ipc.NimIpcServiceProxy

/**
 * NimOnEventObserver的默认代理
 */
internal class NimEventObsDefault(private val mDelegate: NimOnEventObserver? = null) : NimOnEventObserver {


    //region     -->连接事件

    //连接状态改变
    override fun onEventConnectionStateChange(status: NimOnEventObserver.ConnState) {
        // Each plain event follows the same order: log, then the local delegate if one was given,
        // then the IPC proxy; a null delegate only skips the local step, and IPC still gets the
        // event.
        LogUtils.i("Nim-CallBack", "onEventConnectionStateChange $status")
        mDelegate?.onEventConnectionStateChange(status)
        NimIpcServiceProxy.onEventConnectionStateChange(status)
    }

    //登录成功
    override fun onEventLoginSuccess(uid: Long) {
        LogUtils.i("Nim-CallBack", "onEventLoginSuccess $uid")
        mDelegate?.onEventLoginSuccess(uid)
        NimIpcServiceProxy.onEventLoginSuccess(uid)
    }

    //登录失败
    override fun onEventLoginFailed(code: Int, msg: String) {
        LogUtils.i("Nim-CallBack", "onEventLoginFailed code $code msg $msg")
        mDelegate?.onEventLoginFailed(code, msg)
        NimIpcServiceProxy.onEventLoginFailed(code, msg)
    }

    //登录超时
    override fun onEventLoginTimeout() {
        LogUtils.i("Nim-CallBack", "onEventLoginTimeout")
        mDelegate?.onEventLoginTimeout()
        NimIpcServiceProxy.onEventLoginTimeout()
    }

    //踢下线
    override fun onEventForceLogout(code: Int, reason: String) {
        LogUtils.i("Nim-CallBack", "onEventForceLogout code $code reason $reason")
        mDelegate?.onEventForceLogout(code, reason)
        NimIpcServiceProxy.onEventForceLogout(code, reason)
    }

    //网络状况变化
    override fun onEventNetQualityNotify(netQuality: NimOnEventObserver.NetQuality) {
        LogUtils.i("Nim-CallBack", "onEventNetQualityNotify $netQuality")
        mDelegate?.onEventNetQualityNotify(netQuality)
        NimIpcServiceProxy.onEventNetQualityNotify(netQuality)
    }
    //endregion

    //region     -->消息发送相关事件

    //消息发送成功
    override fun onEventSendMsgSuccess(message: NimMessage) {
        LogUtils.i("Nim-CallBack", "onEventSendMsgSuccess message $message")
        // The dispatcher is told first, so the listener registered for this message's sequence
        // sees the result before the delegate and the IPC side do.
        NimSendMsgDispatcher.onEventSendMsgSuccess(message)
        mDelegate?.onEventSendMsgSuccess(message)
        NimIpcServiceProxy.onEventSendMsgSuccess(message)
    }

    //消息发送异常
    override fun onEventSendMsgException(message: NimMessage, code: Int, netSpeed: Long) {
        // The current net quality is read only to add it to the error log; it is not passed to any
        // receiver.
        val curNetQuality = NimTcpClient.netQualityManager.curNetQuality
        LogUtils.e(
            "Nim-CallBack",
            "onEventSendMsgException message $message code $code " + "netSpeed $netSpeed netQuality $curNetQuality"
        )
        // Exceptions are logged at error level and plain failures at warn level, but both reach
        // the dispatcher, the delegate and IPC in the same order.
        NimSendMsgDispatcher.onEventSendMsgException(message, code, netSpeed)
        mDelegate?.onEventSendMsgException(message, code, netSpeed)
        NimIpcServiceProxy.onEventSendMsgException(message, code, netSpeed)
    }

    //消息发送失败
    override fun onEventSendMsgFail(message: NimMessage, code: Int) {
        LogUtils.w("Nim-CallBack", "onEventSendMsgFail message $message code $code")
        NimSendMsgDispatcher.onEventSendMsgFail(message, code)
        mDelegate?.onEventSendMsgFail(message, code)
        NimIpcServiceProxy.onEventSendMsgFail(message, code)
    }
    //endregion

    //region     -->消息接收相关事件

    //收到单聊消息回调
    override fun onEventReceiveSingleMessage(nimMessages: List<NimMessage>) {
        LogUtils.i("Nim-CallBack", "onEventReceiveSingleMessage nimMessages : $nimMessages")
        // When logged out the batch goes to neither the delegate nor IPC; it is not kept for later
        // delivery.
        if (PassportManager.getService(PassportConnService::class).isLogin()) {
            mDelegate?.onEventReceiveSingleMessage(nimMessages)
            NimIpcServiceProxy.onEventReceiveSingleMessage(nimMessages)
        } else {
            LogUtils.w("Nim-CallBack", "no login state, ignore messages")
        }
    }

    //收到房间消息回调
    override fun onEventReceiveRoomMessage(nimMessages: List<NimMessage>) {
        // Only the batch size is logged here, while the single and group paths log the whole
        // message list.
        LogUtils.i("Nim-CallBack", "onEventReceiveRoomMessage count=" + nimMessages.size)
        // 账号未登录时必须不推送room消息给上层
        if (PassportManager.getService(PassportConnService::class).isLogin()) {
            mDelegate?.onEventReceiveRoomMessage(nimMessages)
            NimIpcServiceProxy.onEventReceiveRoomMessage(nimMessages)
        } else {
            LogUtils.w("Nim-CallBack", "no login state, ignore messages")
        }
    }

    //收到群消息回调
    override fun onEventReceiveGroupMessage(nimMessages: List<NimMessage>) {
        LogUtils.i("Nim-CallBack", "onEventReceiveGroupMessage nimMessages : $nimMessages")
        // 账号未登录时必须不推送group消息给上层
        if (PassportManager.getService(PassportConnService::class).isLogin()) {
            mDelegate?.onEventReceiveGroupMessage(nimMessages)
            NimIpcServiceProxy.onEventReceiveGroupMessage(nimMessages)
        } else {
            LogUtils.w("Nim-CallBack", "no login state, ignore messages")
        }
    }
    //endregion

    //region     -->消息同步相关事件

    //消息同步成功
    override fun onEventSyncMessageSuccess() {
        LogUtils.i("Nim-CallBack", "onEventSyncMessageSuccess")
        mDelegate?.onEventSyncMessageSuccess()
        NimIpcServiceProxy.onEventSyncMessageSuccess()
    }

    //消息同步失败
    override fun onEventSyncMessageFail(code: Int, msg: String) {
        LogUtils.i("Nim-CallBack", "onEventSyncMessageFail code $code msg $msg")
        mDelegate?.onEventSyncMessageFail(code, msg)
        NimIpcServiceProxy.onEventSyncMessageFail(code, msg)
    }

    //广播消息回调
    override fun onEventBroadcastMessage(message: NimBcMessage) {
        LogUtils.i("Nim-CallBack", "onEventBroadcastMessage $message")
        mDelegate?.onEventBroadcastMessage(message)
        NimIpcServiceProxy.onEventBroadcastMessage(message)
    }
    //endregion

    //region     -->其他事件

    //推送消息收到事件
    override fun onEventPushMessageReceive(message: NimPushNotifyMessage) {
        LogUtils.i("Nim-CallBack", "onEventPushMessageReceive message $message")
        mDelegate?.onEventPushMessageReceive(message)
        NimIpcServiceProxy.onEventPushMessageReceive(message)
    }

    //在线状态变化通知
    override fun onEventOnlineState(onlineStates: List<NimOnlineStatus>) {
        // Unlike the other callbacks, online-state changes are forwarded without a log line.
        mDelegate?.onEventOnlineState(onlineStates)
        NimIpcServiceProxy.onEventOnlineState(onlineStates)
    }

    //网络速度测试结果回调
    override fun onEventNetSpeedTest(speed: Long) {
        LogUtils.i("Nim-CallBack", "speed test : $speed")
        mDelegate?.onEventNetSpeedTest(speed)
        NimIpcServiceProxy.onEventNetSpeedTest(speed)
    }

    /**
     * Returns whether the batch was accepted. The login check runs before the delegate is
     * consulted, so a logged-out state returns false and nothing is delivered anywhere.
     */
    internal fun acceptRoomMessages(nimMessages: List<NimMessage>): Boolean {
        // A NimRoomDeliveryReceiver decides whether the room messages are accepted;
        // any other delegate just receives them and they count as accepted.
        if (!PassportManager.getService(PassportConnService::class).isLogin()) {
            return false
        }
        val delivered = when (val delegate = mDelegate) {
            is NimRoomDeliveryReceiver -> delegate.acceptRoomMessages(nimMessages)
            // With no delegate the batch counts as accepted, so it still goes out over IPC. For
            // example, a null delegate while logged in forwards the batch and returns true. A
            // receiver that returns false gets nothing sent over IPC, and false is returned.
            null -> true
            else -> {
                // A plain observer gets the batch through its normal room-message callback and
                // cannot refuse it.
                delegate.onEventReceiveRoomMessage(nimMessages)
                true
            }
        }
        // Only accepted messages are forwarded over IPC.
        if (delivered) {
            NimIpcServiceProxy.onEventReceiveRoomMessage(nimMessages)
        }
        return delivered
    }

    //endregion

}
