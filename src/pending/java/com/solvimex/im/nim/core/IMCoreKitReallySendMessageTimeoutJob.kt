/*
 * Watches a pending send from a coroutine and fails it when the account context changes, or when
 * the link stays logged in for a whole 10-second window without the send completing. It polls once
 * a second and exits as soon as the completed flag, which it shares with the send callback, is
 * set. While the passport is logged out or the IM status is not LOGIN_SUCCESS, time is not counted
 * toward the window.
 */
package com.solvimex.im.nim.core

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nimlib.MessageLocalError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun CoroutineScope.reallySendMessageTimeoutJob(
    kit: IMCoreKit,
    completed: AtomicBoolean,
    sendAccount: String,
    sendGeneration: Long,
    dataManager: IMDataManager,
    message: IMKitMessage,
    conversation: IMConversation,
    weakCallback: WeakReference<RequestCallback<IMKitMessage>>
) {
    // Marks that recovery was already requested during the current offline stretch. It is reset
    // once the link is back, so a later drop requests recovery again.
    var timedOut = false
    while (isActive && !completed.get()) {
        // This is checked first on every pass, so an account or generation switch is reported with
        // SEND_MSG_ACCOUNT_CHANGED even while waiting for login.
        if (!kit.isAccountContextCurrent(sendAccount, sendGeneration, dataManager)) {
            IMCoreKit.reallySendMessageFinishFailed(
                completed,
                message,
                kit,
                dataManager,
                sendAccount,
                sendGeneration,
                weakCallback,
                conversation,
                MessageLocalError.SEND_MSG_ACCOUNT_CHANGED.code
            )
            return
        }
        if (PassportManager.getService(
                PassportConnService::class
            ).isNotLogin() || kit.imContext?.status != IMStatusCode.LOGIN_SUCCESS
        ) {
            if (!timedOut) {
                // 未登录或 IM 未连上时，只请求一次发送恢复，之后每秒重查。
                kit.requestSendRecovery()
                timedOut = true
            }
            delay(1000)
            continue
        }
        timedOut = false
        // Login state is not re-checked inside this window, only after it ends. For example, a
        // drop at 6 s that recovers by 9 s still ends in the timeout failure.
        var waited = 0L
        while (waited < 10_000 && !completed.get() &&
            kit.isAccountContextCurrent(sendAccount, sendGeneration, dataManager)
        ) {
            delay(1000)
            waited += 1000
        }
        // Returns without reporting when the coroutine was cancelled or the send finished during
        // the wait.
        if (!isActive || completed.get()) return
        // An account or generation change during the wait is failed by the check at the loop top.
        if (!kit.isAccountContextCurrent(sendAccount, sendGeneration, dataManager)) continue
        if (PassportManager.getService(
                PassportConnService::class
            ).isNotLogin() || kit.imContext?.status != IMStatusCode.LOGIN_SUCCESS
        ) {
            // The link is down at the end of the window. The loop goes back to the top, requests
            // recovery once, and waits for login before starting a fresh 10 s window.
            continue
        }
        LogUtils.e(
            "IMCoreKit",
            "Message send timeout: ${message.messageId}, conversation=${conversation.conversationId}"
        )
        // Reached only after a full window has passed with the send incomplete, the account
        // context unchanged and the link still logged in.
        IMCoreKit.reallySendMessageFinishFailed(
            completed,
            message,
            kit,
            dataManager,
            sendAccount,
            sendGeneration,
            weakCallback,
            conversation,
            -10001
        )
        return
    }
}
