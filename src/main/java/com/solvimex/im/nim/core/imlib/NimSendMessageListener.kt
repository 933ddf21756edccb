/*
 * Forwards the outcome of one message send to a callback that expects a string. A failure passes
 * the error code straight to onFailed. A success reports the id of the kit message captured at
 * construction. An exception event is only logged.
 */
package com.solvimex.im.nim.core.imlib

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.dispatcher.listener.NimSendMsgListener

internal class NimSendMessageListener(
    private val callback: RequestCallback<String>,
    private val kitMessage: IMKitMessage
) : NimSendMsgListener {

    /**
     * 发送消息失败
     *
     * @param message [NimMessage]
     * @param code    错误码
     */
    override fun onEventSendMsgFail(message: NimMessage, code: Int) {
        LogUtils.i(
            "NimlibImpl",
            "NimlibImpl invoke onEventSendMsgFail message : $message code : $code"
        )
        callback.onFailed(code)
    }

    /**
     * 发送成功
     */
    override fun onEventSendMsgSuccess(msg: NimMessage) {
        LogUtils.i("NimlibImpl", "NimlibImpl invoke onEventSendMsgSuccess $msg")
        callback.onSuccess(kitMessage.messageId)
    }

    /**
     * This event only logs and never calls the callback, so a caller hears nothing from it.
     */
    override fun onEventSendMsgException(message: NimMessage, code: Int, netSpeedKbs: Long) {
        LogUtils.i(
            "NimlibImpl",
            "send exception type=${message.msgType} sequence=${message.sequence} " +
                "code=$code"
        )
    }

}
