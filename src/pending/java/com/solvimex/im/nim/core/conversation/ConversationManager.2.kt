package com.solvimex.im.nim.core.conversation

import com.solvimex.im.nim.DistributionOrderPopupDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.entity.FriendApplyMessageEvent
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitC2CTerminateRelationshipMessage
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitDistributionOrdersMessage
import com.solvimex.im.nim.message.IMKitFIndBuudyOrderMessage
import com.solvimex.im.nim.message.IMKitLogMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitOrderMessage
import com.solvimex.im.nim.message.IMKitTextOrderSayHelloMessage
import com.solvimex.im.nim.message.IMKitTextSayHelloMessage
import com.solvimex.im.nim.utils.getRealTimestamp
import com.solvimex.im.nim.utils.isTransient

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Lifetime of a "302" order popup, measured from the message's send time.
 */
private const val ORDER_POPUP_SECONDS = 15

/**
 * Empty lists and unlisted types post nothing. "310", "311", "303" and "304" all go through the
 * same business filter.
 */
private fun handleMessage(messages: List<IMKitMessage>) {
    messages.takeIf { it.isNotEmpty() }?.forEach {
        when (it.type) {

            "199" -> dispatchUploadLogMessage(it)

            "221" -> dispatchDistributionOrderMessage(it)

            "310", "311", "303" -> dispatchConversationBusinessMessage(it)

            "302" -> dispatchOrderFloatingMessage(it)

            "304" -> dispatchConversationBusinessMessage(it)

            "306" -> dispatchFindBuddyMessage(it)

            //收到好友申请消息
            "320" -> {
                // dispatchFriendApplyMessage does no filtering of its own, so self-sent transient
                // and dial-cancel messages must be dropped here.
                if (ConversationManager.getInstance().isSelfSendTransient(it)) return@forEach
                if (it.shouldFilter()) return@forEach

                dispatchFriendApplyMessage(it)
            }
        }
    }
}

private fun dispatchConversationBusinessMessage(message: IMKitMessage) {
    // Any failed check drops the message before an event is built, including sceneFrom 1 or 13.
    if (message.sender.isBlank() || isTransient(message)) return
    if (ConversationManager.getInstance().isSelfSendTransient(message)) return
    if (message.shouldFilter()) return
    if (message.sceneFrom == 1 || message.sceneFrom == 13) return

    when (message) {
        is IMKitTextSayHelloMessage -> EventBus.getDefault().post(
            JSONObject().apply {
                put("uid", message.user?.get("uid"))
                put("name", message.user?.get("name"))
                put("avatar", message.user?.get("avatar"))
                put("conversationId", message.conversationId)
                put("showText", message.showText)
                put("TTL", message.TTL)
            }
        )

        is IMKitTextOrderSayHelloMessage -> EventBus.getDefault().post(
            JSONObject().apply {
                val user = message.user
                val buddy = message.buddy
                put("uid", user?.get("uid"))
                put("name", user?.get("name"))
                put("avatar", user?.get("avatar"))
                put("conversationId", message.conversationId)
                put("showText", message.showText)
                put("TTL", message.TTL)
                put("masterUid", buddy?.get("uid"))
                put("masterName", buddy?.get("name"))
                put("masterAvatar", buddy?.get("avatar"))
                // Both say-hello kinds post a bare JSONObject, so this tag is what marks the order
                // variant.
                put("msgType", "304")
            }
        )

        is IMKitC2CRelationshipMessage -> postTaggedContent(message, "relastionship")

        is IMKitC2CTerminateRelationshipMessage -> postTaggedContent(message, "terminateRelastionship")
    }
}

private fun dispatchDistributionOrderMessage(message: IMKitMessage) {
    if (message !is IMKitDistributionOrdersMessage) return

    val currentAccount = IMClientManager.instance.IMAccount.orEmpty()
    // The popup needs both an incoming-transport message and an open gate for this account. A null
    // account is passed to the gate as "".
    val shouldShowPopup = message.fromIncomingTransport &&
        initialDistributionOrderGate.canShow(currentAccount)
    // Content is parsed only when the popup is allowed. A parse failure yields null rather than
    // throwing.
    val orderContent = shouldShowPopup.takeIf { it }?.let {
        runCatching {
            JSONObject(message.content).apply {
                put("tagKey", "requirementsInfo")
                // Always the full 15 seconds, unlike "302", where the message's age is subtracted.
                // Age is only reported here.
                put("updateRemainingTime", 15)
                put("popupMessageId", message.messageId)
            }
        }.getOrNull()
    }
    // The gate check comes first, so a filtered message never reports a parse failure.
    val terminalReason = when {
        !shouldShowPopup -> "首次IM同步尚未完成或仍在3秒静默期，已过滤派单弹窗"
        orderContent == null -> "内容解析失败"
        else -> "首次同步静默期已结束，允许展示"
    }
    // isRejected is true only for an allowed popup whose content failed to parse. Gate-filtered
    // messages are not counted as rejected.
    DistributionOrderPopupDiagnostics.report(
        step = "validity_checked",
        result = terminalReason,
        orderId = orderContent?.optString("id") ?: message.order?.getString("id"),
        messageId = message.messageId,
        account = currentAccount,
        abnormal = shouldShowPopup && orderContent == null,
        attributes = mapOf(
            "state" to if (shouldShowPopup) "startup_ready" else "startup_filtered",
            "send_ts" to message.sendTs.toString(),
            "age_ms" to (getRealTimestamp() - message.sendTs).toString(),
            "history_sync" to message.fromHistorySync.toString()
        )
    )
    if (!shouldShowPopup || orderContent == null) return

    val eventBus = EventBus.getDefault()
    val hasSubscriber = eventBus.hasSubscriberForEvent(JSONObject::class.java)
    // Reported before the payload is posted, so this record exists even if posting throws.
    DistributionOrderPopupDiagnostics.report(
        step = "event_published",
        result = if (hasSubscriber) {
            "派单事件已投递"
        } else {
            "没有派单事件订阅者"
        },
        orderId = orderContent.optString("id"),
        messageId = message.messageId,
        account = IMClientManager.instance.IMAccount,
        abnormal = hasSubscriber.not(),
        attributes = emptyMap()
    )
    eventBus.post(orderContent)
}

private fun dispatchFindBuddyMessage(message: IMKitMessage) {
    if (message !is IMKitFIndBuudyOrderMessage) return

    runCatching {
        JSONObject(message.content).apply {
            // Fields already in the content win. Message fields only fill gaps. tagKey is always
            // overwritten.
            if (!has("action") && !message.action.isNullOrBlank()) {
                put("action", message.action)
            }
            if (!has("duration") && message.duration != null) {
                put("duration", message.duration)
            }
            if (!has("order")) {
                message.order?.let { order ->
                    put("order", JSONObject(order.toJSONString()))
                }
            }
            put("tagKey", "findBuudy")
        }
    }.getOrNull()?.let { findBuddyOrderContent ->
        EventBus.getDefault().post(findBuddyOrderContent)
    }
}

/**
 * Any JSON error drops the event silently.
 */
private fun dispatchFriendApplyMessage(message: IMKitMessage) {
    runCatching {
        val body = JSONObject(message.content)
        // Payloads without a "data" object are read flat from the body.
        val data = body.optJSONObject("data") ?: body
        // The message's own send time wins over the one in the payload
        val sendTs = message.sendTs.takeIf { it > 0L }
            ?: body.optLong("sendTs", 0L).takeIf { it > 0L }
            ?: 0L
        // A missing, zero or negative duration becomes 5 seconds.
        val duration = data.optInt("duration", 5).takeIf { it > 0 } ?: 5
        FriendApplyMessageEvent(
            from = data.optString("from"),
            to = data.optString("to"),
            name = data.optString("name"),
            avatar = data.optString("avatar"),
            isDynamicAvatar = data.optBoolean("isDynamicAvatar", false),
            action = data.optString("action"),
            durationSeconds = duration,
            conversationId = body.optString("conversationId").ifBlank { null }
                ?: message.conversationId,
            sendTs = sendTs,
            messageId = message.messageId,
            remainingPopupSeconds = TransientPopupTiming.remainingSeconds(
                sendTs = sendTs,
                totalSeconds = duration,
                currentMillis = getRealTimestamp()
            )
        )
    }.getOrNull()?.let { friendApplyMessageEvent ->
        EventBus.getDefault().post(friendApplyMessageEvent)
    }
}

private fun dispatchOrderFloatingMessage(message: IMKitMessage) {
    if (message !is IMKitOrderMessage) return

    val remainingSeconds = TransientPopupTiming.remainingSeconds(
        sendTs = message.sendTs,
        totalSeconds = ORDER_POPUP_SECONDS,
        currentMillis = getRealTimestamp()
    )
    // With no time left the popup is dropped before the content is parsed.
    if (remainingSeconds == 0) return

    runCatching {
        val payload = JSONObject(message.content)
        val orderId = payload.optJSONObject("ordersInfo")?.optString("id").orEmpty()
        // Payloads without an ordersInfo id are not posted.
        if (orderId.isNotBlank()) {
            payload.put("updateRemainingTime", remainingSeconds)
            EventBus.getDefault().post(payload)
        }
    }
}

private fun dispatchUploadLogMessage(message: IMKitMessage) {
    if (message !is IMKitLogMessage) return

    runCatching {
        JSONObject(message.content).apply {
            put("tagKey", "logMessage")
            put("sender", message.sender)
        }
    }.getOrNull()?.let { uploadLogContent ->
        EventBus.getDefault().post(uploadLogContent)
    }
}

/**
 * Overwrites any tagKey already in the content. Invalid JSON posts nothing.
 */
private fun postTaggedContent(message: IMKitMessage, tagKey: String) {
    runCatching {
        JSONObject(message.content).apply {
            put("tagKey", tagKey)
        }
    }.getOrNull()?.let { payload ->
        EventBus.getDefault().post(payload)
    }
}

/**
 * 过滤不需要处理的不规则消息
 * @receiver IMKitMessage
 * @return Boolean
 */
fun IMKitMessage.shouldFilter(): Boolean {
    // Only dial messages whose action is "cancel" are filtered.
    return this is IMKitDialMessage && this.action == "cancel"
}
