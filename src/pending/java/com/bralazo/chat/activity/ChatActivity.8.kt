package com.bralazo.chat.activity

import android.graphics.drawable.AnimationDrawable
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.data.ChatRetentionActiveConversations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/module_chat/chat_activity")
class ChatActivity : BaseActivity<ModuleChatActivityChatBinding>() {

    private companion object {
        private const val MAX_PEER_VALIDATION_RETRIES = 100
        private const val PEER_VALIDATION_RETRY_DELAY_MS = 200L
        private const val ERROR_CONVERSATION_DATA_INVALID = "会话信息异常，请重新进入"
    }

    private val TAG = "ChatActivity"

    @Autowired(name = "params_uid")
    @JvmField
    var uid: String = ""

    @Autowired(name = "params_conversation_id")
    @JvmField
    var conversationId: String = ""

    @Autowired(name = "params_skill_source")
    @JvmField
    var source: String = ""

    private var activityAccountUid: String = ""
    private var retentionRegisteredConversationId = ""
    private var chatDataStarted = false
    private var hasPinnedRoom = false
    private var peerValidationJob: Job? = null
    private var peerValidationRetryCount = 0
    private var routeCheckMs = 0L

    /**
     * Only CONSISTENT lets chat data start directly. NOT_READY is retried, MISSING, EMPTY_PEER and
     * MISMATCH go through a server lookup and repair, and every other state closes the screen.
     */
    enum class ConversationPeerState {
        CONSISTENT,
        MISSING,
        EMPTY_PEER,
        MISMATCH,
        FOREIGN_ACCOUNT_DATA,
        TYPE_MISMATCH,
        NOT_READY
    }

    /**
     * Starts peer validation at most once per screen and never while a validation job is running.
     * Route values are snapshotted so that every later step can detect that the conversation, peer
     * or account changed while it was suspended.
     */
    private fun startChatDataOnce() {
        if (chatDataStarted || !isActivityAccountCurrent()) return
        if (peerValidationJob?.isActive == true) return
        val expectedConversationId = conversationId
        val expectedPeerUid = uid
        val expectedAccount = activityAccountUid
        peerValidationJob = lifecycleScope.launch {
            var retryScheduled = false
            try {
                // elapsedRealtime is monotonic, so the measured duration is unaffected by
                // wall-clock changes during the check.
                val routeCheckStartedAt = SystemClock.elapsedRealtime()
                val check = withContext(Dispatchers.IO) {
                    conversationPeerCheck(expectedConversationId, expectedPeerUid, expectedAccount)
                }
                routeCheckMs = SystemClock.elapsedRealtime() - routeCheckStartedAt
                // The IO check can outlive the context it was started for; a stale result is
                // dropped rather than acted on.
                if (!isPeerValidationContextCurrent(expectedConversationId, expectedPeerUid, expectedAccount)) {
                    return@launch
                }
                when (check.state) {
                    ConversationPeerState.CONSISTENT -> {
                        peerValidationRetryCount = 0
                        startChatDataAfterPeerValidated()
                    }

                    ConversationPeerState.NOT_READY -> {
                        // With 100 retries at 200 ms each, the screen waits about 20 seconds plus
                        // check time before giving up.
                        if (peerValidationRetryCount >= MAX_PEER_VALIDATION_RETRIES) {
                            Log.e(TAG, "conversation peer validation not ready conversationId=$expectedConversationId account=$expectedAccount")
                            ToastUtils.showCenter(getString(R.string.msg_no_connect))
                            reportConversationDataAnomaly(
                                result = "data_source_not_ready",
                                check = check,
                                expectedConversationId = expectedConversationId,
                                expectedPeerUid = expectedPeerUid,
                                expectedAccount = expectedAccount
                            )
                            finish()
                            return@launch
                        }
                        peerValidationRetryCount += 1
                        // If the job is cancelled during this delay, delay throws and
                        // retryScheduled stays false, so the finally block does not restart
                        // validation.
                        delay(PEER_VALIDATION_RETRY_DELAY_MS)
                        retryScheduled = true
                    }

                    ConversationPeerState.MISSING,
                    ConversationPeerState.EMPTY_PEER,
                    ConversationPeerState.MISMATCH -> {
                        Log.e(TAG, "conversation peer needs repair conversationId=$expectedConversationId routeUid=$expectedPeerUid storedPeer=${check.storedPeer} source=$source")
                        val serverConversationId = requestConversationIdForPeer(expectedPeerUid)
                        // The server request suspends, so the context is checked again before its
                        // answer is used.
                        if (!isPeerValidationContextCurrent(expectedConversationId, expectedPeerUid, expectedAccount)) {
                            return@launch
                        }
                        // A null id means the server could not confirm a conversation for this
                        // peer; the screen closes instead of opening unverified data.
                        if (serverConversationId == null) {
                                    Log.e(TAG, "conversation peer server verification failed local=$expectedConversationId routeUid=$expectedPeerUid source=$source")
                                    ToastUtils.showCenter(ERROR_CONVERSATION_DATA_INVALID)
                                    reportConversationDataAnomaly(
                                        result = "server_verify_failed",
                                        check = check,
                                        expectedConversationId = expectedConversationId,
                                        expectedPeerUid = expectedPeerUid,
                                        expectedAccount = expectedAccount,
                                        serverConversationId = null
                                    )
                                    finish()
                                    return@launch
                        }
                        // Repair targets the server's conversation id, which may differ from the
                        // one in the route.
                        val repaired = ConversationManager.ensureSingleChatSession(
                            serverConversationId,
                            expectedPeerUid,
                            expectedAccount
                        )
                        // The repair also suspends and may finish after the context has changed.
                        if (!isPeerValidationContextCurrent(expectedConversationId, expectedPeerUid, expectedAccount)) {
                            return@launch
                        }
                        if (!repaired) {
                                    Log.e(TAG, "conversation peer repair failed conversationId=$serverConversationId routeUid=$expectedPeerUid storedPeer=${check.storedPeer}")
                                    ToastUtils.showCenter(ERROR_CONVERSATION_DATA_INVALID)
                                    reportConversationDataAnomaly(
                                        result = "repair_rejected",
                                        check = check,
                                        expectedConversationId = expectedConversationId,
                                        expectedPeerUid = expectedPeerUid,
                                        expectedAccount = expectedAccount,
                                        serverConversationId = serverConversationId
                                    )
                                    finish()
                                    return@launch
                        }
                        // The reported result records whether the server confirmed the routed id
                        // or replaced it.
                        reportConversationDataAnomaly(
                            result = if (serverConversationId == expectedConversationId) {
                                "repaired"
                            } else {
                                "repaired_with_server_conversation"
                            },
                            check = check,
                            expectedConversationId = expectedConversationId,
                            expectedPeerUid = expectedPeerUid,
                            expectedAccount = expectedAccount,
                            serverConversationId = serverConversationId
                        )
                        // The server id replaces the route id before retention tracking, so the
                        // retention registration moves to the conversation actually opened.
                        conversationId = serverConversationId
                        trackOpenConversationForRetention()
                        peerValidationRetryCount = 0
                        startChatDataAfterPeerValidated()
                    }

                    ConversationPeerState.FOREIGN_ACCOUNT_DATA -> {
                        Log.e(
                            TAG,
                            "foreign account conversation data conversationId=$expectedConversationId account=$expectedAccount sender=${check.messageSender} receiver=${check.messageReceiver}"
                        )
                        reportConversationDataAnomaly(
                            result = "foreign_account_message_blocked",
                            check = check,
                            expectedConversationId = expectedConversationId,
                            expectedPeerUid = expectedPeerUid,
                            expectedAccount = expectedAccount
                        )
                        ToastUtils.showCenter(ERROR_CONVERSATION_DATA_INVALID)
                        finish()
                    }

                    ConversationPeerState.TYPE_MISMATCH -> {
                        Log.e(
                            TAG,
                            "conversation type mismatch conversationId=$expectedConversationId account=$expectedAccount"
                        )
                        reportConversationDataAnomaly(
                            result = "conversation_type_mismatch",
                            check = check,
                            expectedConversationId = expectedConversationId,
                            expectedPeerUid = expectedPeerUid,
                            expectedAccount = expectedAccount
                        )
                        ToastUtils.showCenter(ERROR_CONVERSATION_DATA_INVALID)
                        finish()
                    }
                }
            } finally {
                // The job is still active while finally runs, so it is cleared first; otherwise
                // the isActive guard in startChatDataOnce would block the restart.
                peerValidationJob = null
                // After a completed retry delay, validation starts over for the same context.
                if (retryScheduled && isPeerValidationContextCurrent(expectedConversationId, expectedPeerUid, expectedAccount)) {
                    startChatDataOnce()
                }
            }
        }
    }

    /**
     * Keeps at most one retention registration for this screen: the previous id is left before the
     * new one is entered. An empty id leaves nothing registered, and repeating the same id does
     * nothing.
     */
    private fun trackOpenConversationForRetention() {
        if (retentionRegisteredConversationId == conversationId) return
        if (retentionRegisteredConversationId.isNotEmpty()) {
            ChatRetentionActiveConversations.leave(activityAccountUid, retentionRegisteredConversationId)
        }
        retentionRegisteredConversationId = conversationId
        if (retentionRegisteredConversationId.isNotEmpty()) {
            ChatRetentionActiveConversations.enter(activityAccountUid, conversationId)
        }
    }

    private fun updateCollapsedRoomVisibility(isRoomCollapsed: Boolean) {
        val binding = binding ?: return
        // GONE without a pinned room; while expanded the view stays INVISIBLE so it keeps its
        // layout space.
        val newVisibility = when {
            !hasPinnedRoom -> View.GONE
            isRoomCollapsed -> View.VISIBLE
            else -> View.INVISIBLE
        }
        // The title width is refreshed even when visibility is unchanged.
        if (binding.llCollapsedRoom.visibility == newVisibility) {
            updateToolbarTitleMaxWidth()
            return
        }
        // In night mode the animation drawable is set again before it is started or stopped.
        if (SKinManager.isNightMode()) {
            binding.ivCollapsedRoomLiveAnimation.background =
                AppResourcesUtil.getDrawable(R.drawable.app_animation_live)
        }
        binding.llCollapsedRoom.visibility = newVisibility
        (binding.ivCollapsedRoomLiveAnimation.background as? AnimationDrawable)?.let { drawable ->
            if (isRoomCollapsed) {
                drawable.start()
            } else {
                drawable.stop()
            }
        }
        updateToolbarTitleMaxWidth()
    }

}
