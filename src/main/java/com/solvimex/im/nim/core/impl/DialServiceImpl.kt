/*
 * Runs the lifecycle of dial (call) messages. The records are kept in the data manager of
 * IMCoreKitManager and looked up by voiceId. Starting, answering and finishing a call each send a
 * dial message whose action (call, cancel, refuse, rec, hangup, cancel_auto) follows from the
 * stored record's current action and direction. Failures go out as dial events carrying a
 * DialException code through the event dispatcher. startCall, startCallNoTimer, finishDial and
 * answerDial do their work inside scheduleReceiverMsgThread, and the timeout timer observes on
 * receiverSingleScheduler. Every manager and dispatcher access is a safe call, so nothing happens
 * while either is null.
 */
package com.solvimex.im.nim.core.impl

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.DialException
import com.solvimex.im.nim.message.utils.MessageBuilder
import com.solvimex.im.nim.service.DialService
import com.solvimex.im.nim.utils.receiverSingleScheduler
import com.solvimex.im.nim.utils.scheduleReceiverMsgThread

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class DialServiceImpl : DialService {

    /**
     * Stores the record where getDialMessage, findDial and the finishAll methods later look it up.
     */
    override fun createDialMessage(dialMessage: IMKitDialMessage) {
        IMCoreKitManager.instance.getIMDataManager()?.putDialMessage(dialMessage)
    }

    /**
     * For each dial the manager finishes, sends the closing message chosen by finishDial for that
     * voiceId, tagged with the given extType.
     */
    override fun finishDialWithType(extType: String) {
        IMCoreKitManager.instance.getIMDataManager()?.finishAllDial {
            finishDial(it.voiceId, extType)
        }
    }

    override fun getDialMessage(voiceId: String): IMKitDialMessage? {
        return IMCoreKitManager.instance.getIMDataManager()?.getDialMessage(voiceId)
    }

    /**
     * Like finishDialWithType, but relies on finishDial's default extType and callback.
     */
    override fun finishAllDial() {
        IMCoreKitManager.instance.getIMDataManager()?.finishAllDial {
            finishDial(it.voiceId)
        }
    }

    override fun findDial(predicate: (IMKitDialMessage) -> Boolean): IMKitDialMessage? {
        return IMCoreKitManager.instance.getIMDataManager()?.findDial(predicate)
    }

    override fun clearBusyDial(dialMessage: IMKitDialMessage) {
        // The lookup uses the receiver uid of the given message, not its voiceId. When no dial
        // matches, the removal is passed an empty id.
        val imKitDialMessage = IMCoreKitManager.instance.getIMDataManager()?.hasDialByUid(dialMessage.receiver)
        IMCoreKitManager.instance.getIMDataManager()?.removeDialMessage(imKitDialMessage?.voiceId ?: "")
    }

    /**
     * A null predicate, or one that returns null, matches any dial, so the first dial the manager
     * finds is used. A found dial gets two events in turn: one with code 1005, then a plain one.
     * With no match, a placeholder hangup dial with empty conversation and voice ids is dispatched
     * with code 1006.
     */
    override fun notifyNewestDial(predicate: ((IMKitDialMessage) -> Boolean?)?) {
        findDial {
            predicate?.invoke(it) ?: true
        }.also {
            if (it != null) {
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchDialEvent(
                    it,
                    DialException(1005, "")
                )
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchDialEvent(it)
            } else {
                val errorDialMessage = MessageBuilder.createDialMessage("", "", "hangup")
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchDialEvent(
                    errorDialMessage,
                    DialException(1006, "")
                )
            }
        }
    }

    /**
     * A voiceId that already has a record is rejected: error 1002 is dispatched with the existing
     * dial and nothing is sent.
     */
    override fun startCall(dialMessage: IMKitDialMessage) {
        scheduleReceiverMsgThread {
            val existDial = getDialMessage(dialMessage.voiceId)
            if (existDial != null) {
                val errMsg = "same voiceId exists $existDial, please check $dialMessage"
                LogUtils.i("dial event", errMsg)
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchDialEvent(
                    existDial,
                    DialException(1002, errMsg)
                )
            } else {
                //初始化
                dialMessage.timeOutDisposable = startTimeOutTimer(dialMessage.voiceId)
                // The timeout timer is armed before sending, and its disposable is kept on the
                // message itself. The send does not notify.
                IMCoreKitManager.instance.sendMessage(message = dialMessage, faker = false, notify = false)
            }
        }
    }

    /**
     * Same duplicate check as startCall, but no timeout timer is armed and the caller's callback
     * receives the send result.
     */
    override fun startCallNoTimer(dialMessage: IMKitDialMessage, callback: RequestCallback<IMKitMessage>?) {
        scheduleReceiverMsgThread {
            val existDial = getDialMessage(dialMessage.voiceId)
            if (existDial != null) {
                val errMsg = "same voiceId exists $existDial, please check $dialMessage"
                LogUtils.i("dial event", errMsg)
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchDialEvent(
                    existDial,
                    DialException(1002, errMsg)
                )
            } else {
                IMCoreKitManager.instance.sendMessage(
                    message = dialMessage,
                    faker = false,
                    notify = false,
                    callback = callback
                )
            }
        }
    }

    /**
     * The receiver is set on the built message after creation, since the builder call here takes
     * no receiver argument.
     */
    override fun sendDialMessage(
        voiceId: String,
        action: String,
        conversationId: String,
        receiver: String,
        notify: Boolean,
        extType: String,
        linkedId: String,
        voiceType: Int,
        callback: RequestCallback<IMKitMessage>?
    ) {
        IMCoreKitManager.instance.sendMessage(
            MessageBuilder.createDialMessage(
                conversationId = conversationId,
                voiceId = voiceId,
                action = action,
                extType = extType,
                linkedId = linkedId,
                voiceType = voiceType
            ).apply {
                this.receiver = receiver
            },
            faker = false,
            notify = notify,
            callback = callback
        )
    }

    /**
     * Differs from sendDialMessage in its defaults (no notify, empty linkedId, voiceType 0) and in
     * stamping rtcFlag "agora". Only answerDial calls it.
     */
    private fun sendDialMessageForVoice(
        voiceId: String,
        action: String,
        conversationId: String,
        receiver: String,
        notify: Boolean = false,
        extType: String,
        linkedId: String = "",
        voiceType: Int = 0,
        callback: RequestCallback<IMKitMessage>?
    ) {
        IMCoreKitManager.instance.sendMessage(
            MessageBuilder.createDialMessage(
                conversationId = conversationId,
                voiceId = voiceId,
                action = action,
                extType = extType,
                linkedId = linkedId,
                voiceType = voiceType
            ).apply {
                this.receiver = receiver
                this.rtcFlag = "agora"
            },
            faker = false,
            notify = notify,
            callback = callback
        )
    }

    /**
     * Does nothing when there is no record for voiceId. Otherwise the record's current action
     * picks the closing message.
     */
    override fun finishDial(voiceId: String, extType: String, callback: RequestCallback<IMKitMessage>?) {
        scheduleReceiverMsgThread {
            val currentDial = getDialMessage(voiceId)
            if (currentDial != null)//通话没有关闭，强制关闭
            {
                when (currentDial.action) {
                    "call",
                    "heart_call" -> {
                        // A pending call we sent is cancelled toward its receiver, while one we
                        // received is refused toward its sender. For example, an outgoing dial
                        // with action "call" yields a "cancel" addressed to currentDial.receiver.
                        if (currentDial.isSelfSend()) {
                            sendDialMessage(
                                voiceId,
                                "cancel",
                                currentDial.conversationId,
                                currentDial.receiver,
                                extType = extType,
                                linkedId = currentDial.linkedId,
                                voiceType = currentDial.voiceType,
                                callback = callback
                            )
                        } else {
                            sendDialMessage(
                                voiceId,
                                "refuse",
                                currentDial.conversationId,
                                currentDial.sender,
                                extType = extType,
                                linkedId = currentDial.linkedId,
                                voiceType = currentDial.voiceType,
                                callback = callback
                            )
                        }
                    }
                    "rec" -> {
                        LogUtils.i(
                            "dial event", "send hang up${currentDial.getSessionId()}"
                        )
                        // An answered call ("rec") is hung up toward the session id rather than a
                        // fixed sender or receiver field.
                        sendDialMessage(
                            voiceId,
                            "hangup",
                            currentDial.conversationId,
                            currentDial.getSessionId(),
                            extType = extType,
                            linkedId = currentDial.linkedId,
                            voiceType = currentDial.voiceType,
                            callback = callback
                        )
                    }
                    else -> {
                        // Any other action means the dial already ended: code 1004 is dispatched
                        // and no message is sent.
                        val errMsg = "dial is finished, not again finish, voiceId : $voiceId"
                        LogUtils.i("dial event", errMsg)
                        IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchDialEvent(
                            currentDial,
                            DialException(1004, errMsg)
                        )
                    }
                }
            }
        }
    }

    override fun answerDial(voiceId: String, extType: String, callback: RequestCallback<IMKitMessage>?) {
        scheduleReceiverMsgThread {
            // The stored record's action is switched to "rec" before sending, so a later
            // finishDial for this voiceId takes the hangup branch.
            val currentDial = getDialMessage(voiceId).also {
                it?.action = "rec"
            }
            if (currentDial != null) {
                sendDialMessageForVoice(
                    voiceId,
                    "rec",
                    currentDial.conversationId,
                    currentDial.getSessionId(),
                    notify = true,
                    extType = extType,
                    linkedId = currentDial.linkedId,
                    voiceType = currentDial.voiceType,
                    callback = callback
                )
            } else {
                // With no record, a fresh dial built from voiceId and extType, carrying rtc_im_key
                // "agora", is dispatched with code 1003 so listeners still learn which call
                // failed.
                val errMsg = "no call log, voiceId : $voiceId"
                LogUtils.i("dial event", errMsg)
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchDialEvent(
                    MessageBuilder.createDialMessage(
                        "",
                        voiceId,
                        "rec",
                        extType
                    ).apply {
                        this.putExtPropsValue("rtc_im_key", "agora")
                    },
                    DialException(1003, errMsg)
                )
            }
        }
    }

    /**
     * The delay is the options' dialTimeOut in milliseconds, or 30000 when options or the value is
     * null.
     */
    private fun startTimeOutTimer(voiceId: String): Disposable {
        return Single.timer(
            IMCoreKitManager.instance.getOptions()?.dialTimeOut
                ?: 30000L,
            TimeUnit.MILLISECONDS
        ).observeOn(receiverSingleScheduler).subscribe(
            {
                // When the timer fires, the dial is re-read by voiceId, and nothing happens if it
                // was removed meanwhile. Only a dial in send state 3 gets a "cancel_auto" toward
                // its session id. Timer errors go to an empty handler.
                getDialMessage(voiceId)?.let { dialMessage ->
                    if (dialMessage.hasSendState(3)) //超时未接通，自动取消
                    {
                        sendDialMessage(
                            voiceId,
                            "cancel_auto",
                            dialMessage.conversationId,
                            dialMessage.getSessionId(),
                            voiceType = dialMessage.voiceType,
                            linkedId = dialMessage.linkedId
                        )
                    }
                }
            },
            {
            }
        )
    }
}
