/*
 * Drives voice dial messages through their lifecycle (start, answer, cancel, refuse, hang up) by
 * looking up stored dial records in IMCoreKit.imDataManager by voiceId and sending new dial
 * messages through IMCoreKit.sendMessage. The call, answer and finish paths run on the receiver
 * message thread via scheduleReceiverMsgThread, and the timeout timer observes on
 * receiverSingleScheduler. Failures are not thrown but reported through
 * imEventDispatcher.dispatchDialEvent with a DialException code. A call begun by startCall arms a
 * timer that may send "cancel_auto" later.
 */
package cn.ixtelix.uki.nim.core.impl

import cn.ixtelix.uki.nim.core.IMCoreKit
import cn.ixtelix.uki.nim.listener.RequestCallback
import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.utils.DialException
import cn.ixtelix.uki.nim.message.utils.MessageBuilder
import cn.ixtelix.uki.nim.service.DialService
import cn.ixtelix.uki.nim.utils.receiverSingleScheduler
import cn.ixtelix.uki.nim.utils.scheduleReceiverMsgThread

import com.blankj.utilcode.util.LogUtils

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class DialServiceImpl : DialService {

    /**
     * Same as sendDialMessage except that it also sets rtcFlag to "agora" on the outgoing message;
     * only answerDial calls it.
     */
    private fun sendDialMessageForVoice(voiceId: String,
                                        action: String,
                                        conversationId: String,
                                        receiver: String,
                                        notify: Boolean = false,
                                        extType: String,
                                        linkedId: String = "",
                                        voiceType: Int = 0,
                                        callback: RequestCallback<IMKitMessage>?) {
        val dialMessage = MessageBuilder.createDialMessage(conversationId, voiceId, action,
                extType, linkedId, voiceType).apply {
            this.receiver = receiver
            this.rtcFlag = "agora"
        }
        IMCoreKit.sendMessage(dialMessage, false, notify, callback)
    }

    /**
     * Fires once after options.dialTimeOut milliseconds; the returned Disposable is kept on the
     * message by startCall. The empty error handler discards timer errors.
     */
    private fun startTimeOutTimer(voiceId: String): Disposable =
            Single.timer(IMCoreKit.options.dialTimeOut, TimeUnit.MILLISECONDS)
                    .observeOn(receiverSingleScheduler)
                    .subscribe({
                        getDialMessage(voiceId)?.apply {
                            // Sends "cancel_auto" only if a record for this voiceId still exists
                            // and hasSendState(3) is true for it; it goes to the record's
                            // sessionId.
                            if (this.hasSendState(3)) {
                                sendDialMessage(voiceId, "cancel_auto", this.conversationId,
                                        this.sessionId, linkedId = linkedId, voiceType = voiceType)
                            }
                        }
                    }, {})

    override fun answerDial(voiceId: String, extType: String, callback: RequestCallback<IMKitMessage>?) {
        scheduleReceiverMsgThread {
            val dialMessage = getDialMessage(voiceId)
            if (dialMessage != null) {
                // The stored record is switched to "rec" before sending, so a later finishDial on
                // this voiceId takes the hangup branch instead of cancel or refuse.
                dialMessage.action = "rec"
                sendDialMessageForVoice(voiceId, "rec", dialMessage.conversationId,
                        dialMessage.sessionId, true, extType, dialMessage.linkedId, dialMessage.voiceType, callback = callback)
            } else {
                // With no stored record, a placeholder dial message with an empty conversationId
                // is built only to carry the voiceId and rtc key in a 1003 event.
                val errorMsg = "no call log, voiceId : $voiceId"
                LogUtils.F("dial event", errorMsg)
                val createDialMessage =
                        MessageBuilder.createDialMessage("", voiceId, "rec", extType).apply {
                            putExtPropsValue("rtc_im_key", "agora")
                        }
                IMCoreKit.imEventDispatcher.dispatchDialEvent(createDialMessage,
                        DialException(1003, errorMsg))
            }
        }
    }

    override fun clearBusyDial(dialMessage: IMKitDialMessage) {
        // Looks up any dial whose uid matches this message's receiver and removes it by that
        // dial's voiceId.
        val sameUidDialMessage = IMCoreKit.imDataManager?.hasDialByUid(dialMessage.receiver)
        IMCoreKit.imDataManager?.removeDialMessage(sameUidDialMessage?.voiceId ?: "")
    }

    override fun createDialMessage(dialMessage: IMKitDialMessage) {
        IMCoreKit.imDataManager?.putDialMessage(dialMessage)
    }

    override fun findDial(predicate: (IMKitDialMessage) -> Boolean): IMKitDialMessage? =
            IMCoreKit.imDataManager?.findDial(predicate)

    override fun finishAllDial() {
        // Each dial handed over by the data manager is finished through finishDial, so the same
        // action-based choice below applies to every one.
        IMCoreKit.imDataManager?.finishAllDial {
            // 取消连接
            finishDial(it.voiceId)
        }
    }

    override fun finishDial(voiceId: String, extType: String, callback: RequestCallback<IMKitMessage>?) {
        // 取消 || 挂断
        scheduleReceiverMsgThread {
            // An unknown voiceId does nothing here: no message is sent and no event is dispatched.
            getDialMessage(voiceId)?.run {
                // Example: a stored "call" sent by this side becomes "cancel" to the receiver,
                // while one received becomes "refuse" to the sender and gets no callback.
                if (action in arrayOf("call", "heart_call")) {

                    if (isSelfSend) {
                        sendDialMessage(voiceId, "cancel", conversationId,
                                this.receiver, extType = extType, linkedId = linkedId,
                                voiceType = voiceType, callback = callback)
                    } else {
                        sendDialMessage(voiceId, "refuse", conversationId,
                                this.sender, extType = extType, linkedId = linkedId, voiceType = voiceType)
                    }

                } else if (action == "rec") {
                    LogUtils.F("dial event", "send hang up" + this.sessionId)
                    sendDialMessage(voiceId, "hangup", conversationId,
                            this.sessionId, extType = extType, linkedId = linkedId,
                            voiceType = voiceType, callback = callback)
                } else {
                    // Any action other than call, heart_call or rec means the dial is already
                    // over, so a 1004 event is dispatched instead of a send.
                    val errorMsg = "dial is finished, not again finish, voiceId : $voiceId"
                    LogUtils.F("dial event", errorMsg)
                    IMCoreKit.imEventDispatcher.dispatchDialEvent(this,
                            DialException(1004, errorMsg))
                }
            }
        }
    }

    override fun finishDialWithType(extType: String) {
        // Like finishAllDial, but passes the given extType to each finishDial.
        IMCoreKit.imDataManager?.finishAllDial {
            // 取消连接
            finishDial(it.voiceId, extType)
        }


    }

    override fun getDialMessage(voiceId: String): IMKitDialMessage? =
            IMCoreKit.imDataManager?.getDialMessage(voiceId)


    override fun notifyNewestDial(predicate: ((IMKitDialMessage) -> Boolean)?) {
        // A null predicate matches any dial, so the first dial findDial returns is used.
        val imDialMessage = findDial { predicate?.invoke(it) ?: true }
        if (imDialMessage != null) {
            // Two events go out for a found dial: one carrying 1005, then one without an exception
            // to raise the reminder again.
            IMCoreKit.imEventDispatcher.dispatchDialEvent(imDialMessage,
                    DialException(1005, ""))
            // 重新提醒
            IMCoreKit.imEventDispatcher.dispatchDialEvent(imDialMessage)
        } else {
            // With nothing found, a blank "hangup" placeholder carries the 1006 event.
            IMCoreKit.imEventDispatcher.dispatchDialEvent(MessageBuilder.createDialMessage("", "", "hangup"),
                    DialException(1006, ""))
        }
    }

    override fun sendDialMessage(voiceId: String,
                                 action: String,
                                 conversationId: String,
                                 receiver: String,
                                 notify: Boolean,
                                 extType: String,
                                 linkedId: String,
                                 voiceType: Int,
                                 callback: RequestCallback<IMKitMessage>?) {
        // Builds a fresh message each time rather than reusing the stored record, and sends it
        // without offline delivery.
        val dialMessage = MessageBuilder.createDialMessage(conversationId, voiceId, action, extType, linkedId, voiceType)
        dialMessage.receiver = receiver
        IMCoreKit.sendMessage(dialMessage, needOffline = false, needNotify = notify, callback = callback)
    }

    override fun startCall(dialMessage: IMKitDialMessage) {
        scheduleReceiverMsgThread {
            val callingMsg = getDialMessage(dialMessage.voiceId)
            // A duplicate voiceId is rejected with 1002 and the existing record is left untouched.
            if (callingMsg != null) {
                val errorMsg = "same voiceId exists $callingMsg, please check $dialMessage"
                LogUtils.F("dial event", errorMsg)
                IMCoreKit.imEventDispatcher.dispatchDialEvent(callingMsg, DialException(1002, errorMsg))
            } else {
                // The timer is attached before sending, so a call that is never answered can later
                // be auto-cancelled.
                dialMessage.timeOutDisposable = startTimeOutTimer(dialMessage.voiceId)
                IMCoreKit.sendMessage(dialMessage, needOffline = false, needNotify = false)
            }
        }
    }

    /**
     * Same duplicate check as startCall, but no timeout is armed, so no "cancel_auto" will follow,
     * and the caller's callback is passed to the send.
     */
    override fun startCallNoTimer(dialMessage: IMKitDialMessage, callback: RequestCallback<IMKitMessage>?) {
        scheduleReceiverMsgThread {
            val callingMsg = getDialMessage(dialMessage.voiceId)
            if (callingMsg != null) {
                val errorMsg = "same voiceId exists $callingMsg, please check $dialMessage"
                LogUtils.F("dial event", errorMsg)
                IMCoreKit.imEventDispatcher.dispatchDialEvent(callingMsg, DialException(1002, errorMsg))
            } else {
                IMCoreKit.sendMessage(dialMessage, needOffline = false, needNotify = false, callback = callback)
            }
        }
    }
}
