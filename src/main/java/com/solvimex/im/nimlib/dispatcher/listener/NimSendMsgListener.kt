package com.solvimex.im.nimlib.dispatcher.listener

import com.solvimex.im.nimlib.NimMessage

/**
 * 发送消息回调监听器
 */
interface NimSendMsgListener {

    /**
     * 异常通知
     *
     * @param message 消息
     * @param code    错误码
     */
    fun onEventSendMsgException(
        message: NimMessage, code: Int, netSpeedKbs: Long = 0,
    )

    /**
     * 消息发送失败通知
     * @param message 消息
     * @param code    错误码
     */
    fun onEventSendMsgFail(message: NimMessage, code: Int)

    /**
     * 消息发送成功通知
     * @param message 消息
     */
    fun onEventSendMsgSuccess(message: NimMessage)
}
