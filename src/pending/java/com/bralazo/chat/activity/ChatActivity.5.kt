package com.bralazo.chat.activity

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.bralazo.chat.presenter.MessagePresenter
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.utils.StorageUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

@Route(path = "/module_chat/chat_activity")
class ChatActivity : BaseActivity<ModuleChatActivityChatBinding>() {
    private var msgPresnter: MessagePresenter? = null

    @Autowired(name = "params_uid")
    @JvmField
    var uid: String = ""

    @Autowired(name = "params_conversation_id")
    @JvmField
    var conversationId: String = ""

    @Autowired(name = "params_skill_source")
    @JvmField
    var source: String = ""

    private val reportedConversationDataAnomalies = HashSet<String>()
    private var chatDataStarted = false
    private var bottomScrollPostPending = false
    private var bottomScrollNeedsRerun = false
    private var bottomScrollDragGeneration = 0L

    private fun reportConversationDataAnomaly(
        result: String,
        check: ConversationPeerCheck,
        expectedConversationId: String,
        expectedPeerUid: String,
        expectedAccount: String,
        serverConversationId: String? = null,
    ) {
        // Each anomaly is reported only once per result, conversation, route peer and stored peer
        val key = "$result:$expectedConversationId:$expectedPeerUid:${check.storedPeer}"
        // add() returns false for a key already in the set. The set belongs to this activity
        // instance, so a new instance reports again.
        if (!reportedConversationDataAnomalies.add(key)) {
            return
        }
        IMAccountDataDiagnostics.report(
            "聊天页会话归属校验",
            when (result) {
                "data_source_not_ready" -> "IM数据库未就绪"
                "conversation_type_mismatch" -> "会话类型不是私聊，已拦截"
                "repaired" -> "已自动修复会话路由"
                "repaired_with_server_conversation" -> "已切换到服务端会话并修复路由"
                "server_conversation_mismatch" -> "服务端会话不一致"
                "server_verify_failed" -> "服务端会话校验失败"
                "repair_rejected" -> "会话路由拒绝修复"
                "foreign_account_message_blocked" -> "已拦截非当前账号消息"
                else -> result
            },
            mapOf(
                "source" to (source.orEmpty()),
                "activityAccount" to expectedAccount,
                "currentBusinessAccount" to UserUtils.getUserInfo().uid,
                "imAccount" to IMClientManager.instance.imAccount.orEmpty(),
                "dataManagerAccount" to check.dataManagerAccount,
                "conversationType" to check.conversationType,
                "conversationId" to expectedConversationId,
                "serverConversationId" to serverConversationId.orEmpty(),
                "routePeer" to expectedPeerUid,
                "storedPeer" to check.storedPeer,
                "messagePeer" to check.messagePeer,
                "messageSender" to check.messageSender,
                "messageReceiver" to check.messageReceiver,
                "imStatus" to com.solvimex.im.nim.IMClientManager.instance.imStatusCode.name
            )
        )
    }

    private suspend fun requestConversationIdForPeer(
        expectedPeerUid: String,
    ): String? {
        // Gives up after 10000 ms and returns null; a null result means no conversation id was
        // obtained, whether by timeout or by the failure callback.
        return withTimeoutOrNull(10000L) {
            suspendCancellableCoroutine<String?> { continuation ->
                globalViewModels.createConverastion(
                    expectedPeerUid,
                    { continuation.resume(it) },
                    {
                        // The timeout may already have cancelled the coroutine, so the failure
                        // path resumes only while it is still active.
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                )
            }
        }
    }

    private fun safeCreateMessageTable(context: android.content.Context) {
        // Fast path: a check against 5 passes and nothing is touched.
        if (StorageUtils.hasSufficientSpace(context, 5L)) {
            return
        }
        // Below that, the app cache is cleared, and the user is warned only if even the lower
        // check against 1 still fails.
        StorageUtils.clearAppCache(context)
        if (!StorageUtils.hasSufficientSpace(context, 1L)) {
            ToastUtils.show("您的设备存储空间不足，无法保存数据。请清理空间后重试。")
        }
    }

    private fun scheduleScrollToLatestMessage() {
        // Without a binding nothing can be posted, so the pending and rerun flags are cleared here
        // too.
        val recyclerView = binding?.recyclerView ?: run {
            bottomScrollPostPending = false
            bottomScrollNeedsRerun = false
            return
        }
        bottomScrollPostPending = true
        // Snapshot of the drag counter. If the user drags before the posted block runs, the
        // numbers differ and the scroll is dropped rather than pulling the list away from them.
        val dragGeneration = bottomScrollDragGeneration
        recyclerView.post {
            // The posted block can run after the activity is finishing or destroyed, or after the
            // binding holds a different RecyclerView; in any of these cases, or after a drag,
            // nothing is scrolled.
            if (
                isFinishing ||
                isDestroyed ||
                binding?.recyclerView !== recyclerView ||
                dragGeneration != bottomScrollDragGeneration
            ) {
                // Both flags are reset on every abandoned path so a later schedule call does not
                // treat an old post as still pending.
                bottomScrollPostPending = false
                bottomScrollNeedsRerun = false
                return@post
            }
            alignLatestMessageBeforeDraw(recyclerView, dragGeneration)
        }
    }

    private fun sendImageMessage(remoteUrl: String, filePath:String) {
        if (!canSend()) {
            return
        }

        viewModel.imageCheck(remoteUrl,{
            // The check result can arrive after an account switch; it is dropped if this
            // activity's account is no longer current.
            if (!isActivityAccountCurrent()) {
                return@imageCheck
            }
            if (pass == false) {
                // The loading dialog is dismissed 500 ms later, not at once.
                binding?.chatInputLayout?.postDelayed({
                    dismissLoadingDialog()
                },500)
                ToastUtils.show(getString(com.bralazo.chat.R.string.module_chat_image_check_fail))
                return@imageCheck
            }
            Glide.with(this@ChatActivity)
                .asBitmap()
                .load(filePath)
                .into(ImageSendTarget(this@ChatActivity, remoteUrl))
        },{
            binding?.chatInputLayout?.postDelayed({
                dismissLoadingDialog()
            },500)
            ToastUtils.show(getString(com.bralazo.chat.R.string.module_chat_image_check_fail))
        })


    }
    private fun sendLogMessage() {
        if (!isActivityAccountCurrent()) {
            return
        }
        // Sending is refused until the chat data has started, even for the current account.
        if (!chatDataStarted) {
            ToastUtils.show("会话准备中，请稍后")
            return
        }
        val content = binding?.chatInputLayout?.inputText?.text.toString()
        if (content.isEmpty()) {
            return
        }
        binding?.chatInputLayout?.inputText?.text?.clear()
        if (conversationId.trim().isNotEmpty()) {
            msgPresnter?.sendLogMessage(conversationId, uid,content)
            val imStatusCode = com.solvimex.im.nim.IMClientManager.instance.imStatusCode
            // The message is already handed to the presenter. Offline only shows a toast; online
            // without an IM login starts an async reconnect tagged with the send type.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showCenter(getString(com.bralazo.chat.R.string.msg_send_file_no_net))
            } else if (imStatusCode != com.solvimex.im.nim.IMStatusCode.LOGIN_SUCCESS) {
                IMClientManager.instance.ensureConnectionAsync("chat_send_log")
            }
        }
    }

    internal fun sendMessage() {
        if (!canSend()) {
            return
        }
        val content = binding?.chatInputLayout?.inputText?.text.toString()
        if (content.isEmpty()) {
            return
        }
        binding?.chatInputLayout?.inputText?.text?.clear()
        if (conversationId.trim().isNotEmpty()) {
            msgPresnter?.sendTextMessage(conversationId, uid,content,source)
            val imStatusCode = com.solvimex.im.nim.IMClientManager.instance.imStatusCode
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showCenter(getString(com.bralazo.chat.R.string.msg_send_file_no_net))
            } else if (imStatusCode != com.solvimex.im.nim.IMStatusCode.LOGIN_SUCCESS) {
                IMClientManager.instance.ensureConnectionAsync("chat_send_text")
            }
        }
    }
}
