/*
 * Applies one incoming dial signal to the locally kept call record and dispatches dial events. For
 * call or heart_call, it either stores a new pending call or, if the receiver already has a
 * record, marks the signal busy. For rec, it stamps the answer time on the stored call. Any other
 * action ends the stored call: it copies the signal's fields, computes the duration and drops the
 * record. Records with ext type dial are also written to the message store and may become the
 * conversation's last message.
 */
package com.solvimex.im.nim.core

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.utils.DialException
import com.solvimex.im.nim.message.utils.MessageBuilder
import com.solvimex.im.nim.utils.canToLastMessage
import com.solvimex.im.nim.utils.formatCallDuration
import com.solvimex.im.nim.utils.getRealTimestamp
import com.solvimex.im.nim.utils.isDialBefore
import com.solvimex.im.nim.utils.previewContentFromMessage

internal class DialEventHandler(
    private val incoming: IMKitDialMessage,
    private val dm: IMDataManager,
    private val kit: IMCoreKit,
    private val notify: Boolean,
    private val conversation: IMConversation?
) : () -> Unit {


    companion object {

        /**
         * Stores the message and dispatches it if notify is set. If canToLastMessage accepts the
         * conversation, the message becomes its last message and the conversation is saved. A
         * conversation change is dispatched only when the preview needs updating.
         */
        private fun updateConversation(
            manager: IMDataManager,
            notify: Boolean,
            kit: IMCoreKit,
            conversation: IMConversation?,
            message: IMKitDialMessage
        ) {
            manager.putMessage(message)
            if (notify) {
                kit.eventDispatcher.dispatchMessage(listOf(message))
            }

            val conv = conversation?.takeIf { canToLastMessage(it, message) }

            conv?.apply {
                lastMessage = message
                // Falls back to getRealTimestamp when lastMessage or its update time is null.
                updateTime = lastMessage?.getUpdateTime() ?: getRealTimestamp()
                if (kit.getMsgEffectHelper().conversationNeedUpdatePreview(this)) {
                    previewMessage = previewContentFromMessage(message)
                    kit.eventDispatcher.dispatchConversationChange(this)
                }
                manager.putConversation(this)
            }
        }
    }

    override fun invoke() {
        handle()
    }

    fun handle() {
        val voiceId = incoming.voiceId
        // The voice id doubles as the message id, so later lookups by voiceId match this signal.
        incoming.messageId = voiceId

        when (incoming.action) {
            "call", "heart_call" -> {
                LogUtils.e("IMCoreKit", "dial event: start call $incoming")
                // A record already held for the receiver turns the incoming call into busy instead
                // of storing it.
                val local = dm.hasDialByUid(incoming.receiver)
                if (local != null) {
                    // Only a record not sent by self is removed; a self-sent record stays.
                    if (!local.isSelfSend()) {
                        dm.removeDialMessage(local.voiceId)
                    }
                    incoming.apply { action = "busy" }
                    if (incoming.getExtType() == "dial") updateConversation(
                        dm,
                        notify,
                        kit,
                        conversation,
                        incoming
                    )
                } else {
                    dm.putDialMessage(incoming)
                }
                // Dispatched in both branches; after a found record the action is busy.
                kit.eventDispatcher.dispatchDialEvent(incoming)
                return
            }

            "rec" -> {
                LogUtils.e("IMCoreKit", "dial event: answered the call $incoming")
                val local = dm.getDialMessage(voiceId)
                if (local != null) {
                    local.apply {
                        action = "rec"
                        startCallTime = getRealTimestamp()
                    }
                    // The stored record is updated, but the incoming signal is what gets
                    // dispatched.
                    kit.eventDispatcher.dispatchDialEvent(incoming)
                } else {
                    val errMsg = "no call log, voiceId : $voiceId"
                    LogUtils.e("IMCoreKit", "dial event: $errMsg")
                    kit.eventDispatcher.dispatchDialEvent(
                        MessageBuilder.createDialMessage("", voiceId, "rec"),
                        DialException(1003, errMsg)
                    )
                }
                return
            }
        }

        // Every other action ends a call and needs a stored record for this voice id.
        val local = dm.getDialMessage(voiceId)
        if (local == null) {
            LogUtils.e("IMCoreKit", "dial event: no call log")
            return
        }

        // isDialBefore decides whether the signal applies to the stored record; if not, the signal
        // is ignored and the record kept.
        if (!isDialBefore(local, incoming)) {
            return
        }

        // The record is removed before the event goes out and before the fields are copied.
        dm.removeDialMessage(voiceId)
        kit.eventDispatcher.dispatchDialEvent(incoming)

        local.apply {
            action = incoming.action
            sendTs = incoming.sendTs
            receiveTimestamp = incoming.receiveTimestamp
            linkedId = incoming.linkedId
            voiceType = incoming.voiceType
            // Whole seconds since startCallTime, then formatted; for example, a start 65,400 ms
            // before now gives 65.
            voiceDuration = formatCallDuration((getRealTimestamp() - startCallTime).div(1000).toInt())
        }

        if (local.getExtType() == "dial") updateConversation(
            dm,
            notify,
            kit,
            conversation,
            local
        )
    }
}
