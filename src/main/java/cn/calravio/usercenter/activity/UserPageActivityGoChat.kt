/*
 * Finds or creates the one-to-one conversation between account and toAccount, then opens it on
 * UserPageActivity. It first polls the local IM store on the IO dispatcher and only asks the view
 * model to create a conversation on a miss, confirming the new session in the activity's lifecycle
 * scope. The account and activity state are re-checked after each asynchronous step, and abort and
 * failure paths clear chatOpening.
 */
package cn.calravio.usercenter.activity

import androidx.lifecycle.lifecycleScope
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.conversation.ConversationManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 先按 0/80/160/320ms 重试 findPersistedP2PConversationByPeer 查找本地会话；
 * 本地无会话时再 createConverastion，确保单聊会话就绪后打开聊天。
 */
internal suspend fun goChat(
    account: String,
    activity: UserPageActivity,
    toAccount: String,
) {
    try {
        val conversationId = withContext(Dispatchers.IO) {
            // Cumulative waits are 0, 80, 240 and 560 ms, so the lookup makes at most four
            // attempts within about 560 ms.
            val schedulesMs = longArrayOf(0, 80, 160, 320)
            var cid: String? = null
            for (waitMs in schedulesMs) {
                if (waitMs > 0) {
                    delay(waitMs)
                }
                val imDataManager = IMCoreKitManager.instance.getIMDataManager()
                val hit = imDataManager?.findPersistedP2PConversationByPeer(toAccount, account)
                cid = hit
                if (!hit.isNullOrBlank()) break
                // Once the store reports it is ready for reading, a miss is taken as final and no
                // more retries run; a null data manager keeps retrying.
                val imReady = imDataManager?.isReadyForRead() == true
                if (imReady) break
            }
            cid
        }
        // Abandons quietly if the user switched accounts during the lookup or the activity is
        // closing.
        if (account != UserUtils.getUserInfo().uid || activity.isFinishing || activity.isDestroyed) {
            activity.chatOpening = false
            return
        }
        if (!conversationId.isNullOrBlank()) {
            activity.openResolvedChat(conversationId, toAccount, account)
            return
        }
        // Reached only when no local conversation was found; the lambdas are the success and error
        // callbacks.
        activity.viewModel.createConverastion(
            toAccount,
            { created ->
                val cid = created.conversationId ?: ""
                activity.lifecycleScope.launch {
                    try {
                        // A blank created id or a changed account skips session setup and counts
                        // as not ready.
                        val ready = if (cid.isBlank() || account != UserUtils.getUserInfo().uid) {
                            false
                        } else {
                            ConversationManager.ensureSingleChatSession(cid, toAccount, account)
                        }
                        // The report is sent before the activity checks, so it records the outcome
                        // even when the chat is not opened.
                        IMAccountDataDiagnostics.reportTransport(
                            "p2p_route_open",
                            mapOf(
                                "account" to account,
                                "conversation_id" to cid,
                                "peer_uid" to toAccount,
                                "source" to "personalCenter",
                                "write_success" to ready.toString(),
                            ),
                        )
                        if (activity.isFinishing || activity.isDestroyed) {
                            return@launch
                        }
                        if (account != UserUtils.getUserInfo().uid) {
                            return@launch
                        }
                        if (ready) {
                            activity.openResolvedChat(cid, toAccount, account)
                        } else {
                            ToastUtils.show("会话准备失败，请重试")
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine stops normally; the finally
                        // block still clears chatOpening.
                        if (e is CancellationException) throw e
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            ToastUtils.show("会话准备失败，请重试")
                        }
                    } finally {
                        activity.chatOpening = false
                    }
                }
            },
            {
                activity.chatOpening = false
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ToastUtils.show(it.errorMessage)
                }
            },
        )
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (!activity.isFinishing && !activity.isDestroyed) {
            ToastUtils.show("会话准备失败，请重试")
        }
        activity.chatOpening = false
    }
}
