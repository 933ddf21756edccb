package com.solvimex.im.nim.service

import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitMessage

/**
 * 音视频电话功能
 */
interface DialService {

    /**
     * 获取未完成的通话
     */
    fun findDial(predicate: (IMKitDialMessage) -> Boolean): IMKitDialMessage?

    /**
     * 获取通话消息
     */
    fun getDialMessage(voiceId: String): IMKitDialMessage?

    /**
     * 创建通话消息
     */
    fun createDialMessage(dialMessage: IMKitDialMessage)


    /**
     * 开始通话
     */
    fun startCall(dialMessage: IMKitDialMessage)


    /**
     * 开始通话
     */
    fun startCallNoTimer(dialMessage: IMKitDialMessage, callback: RequestCallback<IMKitMessage>?)

    /**
     * 清除忙线并重置拨号状态,并且销毁对应的Fragment, Activity
     */
    fun clearBusyDial(dialMessage: IMKitDialMessage)

    /**
     * 结束通话
     */
    fun finishDial(voiceId: String, action: String = "dial", callback: RequestCallback<IMKitMessage>? = null)

    /**
     * 结束所有同类型拨号
     */
    fun finishDialWithType(action: String)

    /**
     * 结束所有通话
     */
    fun finishAllDial()

    /**
     * 接通
     */
    fun answerDial(voiceId: String, action: String = "dial", callback: RequestCallback<IMKitMessage>?)

    /**
     * 通知最新的通话
     * @param filter 通话筛选条件
     */
    fun notifyNewestDial(filter: ((IMKitDialMessage) -> Boolean?)? = null)

    /**
     * 通知对方响铃
     */
    fun sendDialMessage(
        voiceId: String,
        action: String,
        sessionId: String,
        toClientAccount: String,
        cancel: Boolean = false,
        messageType: String = "dial",
        msgId: String,
        chatType: Int,
        callback: RequestCallback<IMKitMessage>? = null
    )
}
