/*
 * Contract for voice-call signalling carried as IM messages. It covers sending call, invite or
 * request actions, answering, finishing single, typed or all calls, and looking up or creating
 * call records keyed by order id. Send results come back through optional RequestCallbacks, and
 * configType defaults to "dial" where it has a default.
 */
package cn.ixtelix.uki.nim.service

import cn.ixtelix.uki.nim.listener.RequestCallback
import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitMessage

interface DialService {


    /**
     * 通话/通话邀请/通话索取
     */
    fun sendDialMessage(
        orderId: String,
        action: String,
        conversationId: String,
        myAvid: String,
        showNotification: Boolean = false,
        configType: String = "dial",
        targetAvid: String,
        voiceType: Int,
        callback: RequestCallback<IMKitMessage>? = null
    )


    /**
     * action 通过
     * -----------------------------
     * @param voiceId String
     * @param configType String
     * @param callback RequestCallback<IMKitMessage>?
     */
    fun answerDial(
        voiceId: String,
        configType: String = "dial",
        callback: RequestCallback<IMKitMessage>?
    )


    fun finishAllDial()

    /**
     * The caller supplies the match test, and the nullable result allows for no match.
     */
    fun findDial(matcher: (dialMessage: IMKitDialMessage) -> Boolean): IMKitDialMessage?


    /**
     * 功能 : 关闭通话
     * -----------------------------
     */
    fun finishDial(
        voiceId: String,
        configType: String = "dial",
        callback: RequestCallback<IMKitMessage>? = null
    )


    fun notifyNewestDial(block: ((dialMessage: IMKitDialMessage) -> Boolean)? = null)

    fun finishDialWithType(configType: String)

    fun getDialMessage(orderId: String): IMKitDialMessage?


    fun createDialMessage(dialMessage: IMKitDialMessage)

    fun clearBusyDial(dialMessage: IMKitDialMessage)

    fun startCall(dialMessage: IMKitDialMessage)
    /**
     * Variant of startCall without a timer that also reports the outcome to a callback.
     */
    fun startCallNoTimer(dialMessage: IMKitDialMessage, callback: RequestCallback<IMKitMessage>?)


}
