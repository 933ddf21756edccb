package com.bralazo.chat.activity

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.bralazo.chat.R
import com.bralazo.chat.adapter.ChatSkillBannerAdapter
import com.bralazo.chat.adapter.MessageAdapter
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.bralazo.chat.friend.model.FriendUser
import com.bralazo.chat.presenter.MessagePresenter
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.IMAccountMessagePolicy
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.config.LoginInfo
import com.solvimex.im.nim.message.utils.ConversationType
import kotlinx.coroutines.Job

/**
 * 聊天页面。
 */
@Route(path = "/module_chat/chat_activity")
class ChatActivity(
    private var mLayoutId: Int = R.layout.module_chat_activity_chat
) : BaseActivity<ModuleChatActivityChatBinding>() {
    /**
     * Result of checkConversationPeer. NOT_READY means the local IM data could not be read yet, so
     * the check can be repeated. The other non-CONSISTENT states come from data that was actually
     * read.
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

    private companion object {
        const val ORDER_INVITATION_FADE_DURATION_MS = 180L
        const val PEER_SERVER_VALIDATION_TIMEOUT_MS = 10_000L
        /**
         * 100 retries at PEER_VALIDATION_RETRY_DELAY_MS apart allow about 100 × 200 ms = 20 s of
         * retrying.
         */
        const val PEER_VALIDATION_MAX_RETRY_COUNT = 100
        const val PEER_VALIDATION_RETRY_DELAY_MS = 200L
        const val REMARK_PENDING_PROTECT_MS = 15_000L
        const val USER_CARD_ROUTE_MAX_AGE_MS = 60_000L
    }

    internal val TAG: String = "ChatActivity"

    @JvmField
    @Autowired(name = "params_uid")
    var uid: String = ""

    @JvmField
    @Autowired(name = "params_conversation_id")
    var conversationId: String = ""

    private var retentionRegisteredConversationId: String = ""

    /** True after chatData starts for conversationId. */
    internal var chatDataStarted = false

    @JvmField
    @Autowired(name = "params_nickname")
    var nickName: String = ""

    @JvmField
    @Autowired(name = "params_skill_source")
    var source: String = ""
    private var userCardRouteMatched: Boolean? = null

    private var accountReadyJob: Job? = null
    private var adapter: MessageAdapter? = null
    internal var bottomScrollDragGeneration = 0L
    internal var bottomScrollNeedsRerun = false
    internal var bottomScrollPostPending = false
    private var followLatestOnViewportChange = false
    private var hasAddedFriend = false
    internal var invitationStatusRequestSerial = 0
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var keyboardRootView: View? = null
    internal var lastEnterRoomInvaterTime = 0L
    private var lastInvaterTime = 0L
    private var lastMessageViewportBottomOnScreen: Int? = null
    private var latestAppBarOffset = 0
    private var mSkillsInfo: List<SkillInfoBean>? = null
    private var peerValidationJob: Job? = null
    private var peerValidationRetryCount = 0
    private var placingInvitationOrder = false
    private var skillApdater: ChatSkillBannerAdapter? = null
    private var orderInvitationSkills: List<SkillInfoBean> = emptyList()
    internal var requestedInvitationOrderIds: MutableSet<String> = mutableSetOf()
    private var mutedContent: String? = null

    /** Account uid this page was opened under. */
    internal var activityAccountUid: String = ""
    private val reportedConversationDataAnomalies = HashSet<String>()

    /**
     * Applies only when opened with source "UserCardInfo". The saved route is read once and
     * removed before it is checked, so a rejected or stale entry cannot affect a later page.
     */
    private fun applySavedUserCardRouteOverride() {
        if (source != "UserCardInfo") {
            return
        }
        val saved = MmkvHelper.getString(Constants.PARAMS_USER_CARD_INFO)
        val data = saved?.toSafeJsonObject()
        val routeUid = data?.optString("uid").orEmpty()
        val routeConversationId = data?.optString("conversationId").orEmpty()
        val routeTargetUid = data?.optString("taUid").orEmpty()
        val routeOwner = data?.optString("accountUid").orEmpty()
        // A missing createdAt becomes 0, which makes the age far larger than
        // USER_CARD_ROUTE_MAX_AGE_MS, so the route is rejected.
        val routeCreatedAt = data?.optLong("createdAt", 0L) ?: 0L
        MmkvHelper.remove(Constants.PARAMS_USER_CARD_INFO)
        val routeAge = System.currentTimeMillis() - routeCreatedAt
        // The route is accepted only if it was saved under this page's account and its taUid
        // equals its uid. It must also be between 0 and 60 000 ms old. A createdAt in the future
        // gives a negative age and is rejected.
        val routeMatchesCurrentAccount =
            routeOwner == activityAccountUid &&
                routeTargetUid == routeUid &&
                routeAge in 0..USER_CARD_ROUTE_MAX_AGE_MS
        if (routeUid.isNotEmpty() && routeConversationId.isNotEmpty() && routeMatchesCurrentAccount) {
            val currentMatchesRoute =
                AppStringUtils.equals(uid, routeUid) &&
                    AppStringUtils.equals(conversationId, routeConversationId)
            uid = routeUid
            conversationId = routeConversationId
            // Records whether the routed extras already named the same chat before they were
            // overwritten.
            userCardRouteMatched = currentMatchesRoute
        } else {
            Log.w(TAG, "ignore stale user-card route owner=$routeOwner current=$activityAccountUid age=$routeAge")
        }
    }

    @JvmField
    @Autowired(name = "params_chat_is_sayhello")
    var isSayHello: Boolean = false
    private var isChatPageResumed = false
    internal var isLoaded = false
    private var routeCheckMs = 0L
    private var databaseWaitMs = 0L
    private var hasPinnedRoom: Boolean = false
    private var refresh = false

    /** 对端账号信息。 */
    internal var peerUserInfo: UserInfo? = null
    private var avatarUrl: String = ""
    private var friendApplyUser: FriendUser? = null
    private val chatEntryStartedAt = System.currentTimeMillis()

    private var isMuted = false
    private var beBlock = false
    private var block = false
    private var isBeBank = false
    private var isDelete = false
    private val mInputViewModel: InputViewModel by lazy {
        ViewModelProvider(this).get(InputViewModel::class.java)
    }
    private val mRelationShipViewModel: RelationShipViewModel by lazy {
        ViewModelProvider(this).get(RelationShipViewModel::class.java)
    }

    internal var msgPresnter: MessagePresenter? = null

    private val viewModel: RelationShipViewModel by lazy {
        ViewModelProvider(this).get(RelationShipViewModel::class.java)
    }

    private val masterRatingViewModel: MasterRatingViewModel by lazy {
        ViewModelProvider(this).get(MasterRatingViewModel::class.java)
    }

    private var isalreadyAttention = false

    /** Keeps the latest message in view once before the next draw, unless a newer drag started. */
    private fun alignLatestMessageBeforeDraw(recyclerView: RecyclerView, dragGeneration: Long) {
        // If the observer is already dead no listener can be added, so the pending flags are
        // cleared here. Otherwise they would stay set with nothing left to reset them.
        if (!recyclerView.viewTreeObserver.isAlive) {
            bottomScrollPostPending = false
            bottomScrollNeedsRerun = false
            return
        }
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val observer = recyclerView.viewTreeObserver
                // The listener removes itself first so it runs for only one frame.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(this)
                }
                bottomScrollPostPending = false
                // A newer drag has started since this pass was posted. The user is scrolling, so
                // the list is not forced back to the bottom.
                if (dragGeneration != bottomScrollDragGeneration) {
                    bottomScrollNeedsRerun = false
                    return true
                }
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // An empty list has no last position, so nothing is scrolled.
                if (itemCount > 0) {
                    recyclerView.scrollToPosition(itemCount - 1)
                }
                return true
            }
        }
        recyclerView.viewTreeObserver.addOnPreDrawListener(listener)
    }

    /**
     * Checks run in a fixed order. An account switch is tested first because it also closes the
     * page. The later checks only show a message and keep the page open.
     */
    internal fun canSend(): Boolean {
        if (!isActivityAccountCurrent()) {
            ToastUtils.showCenter("\u8d26\u53f7\u5df2\u5207\u6362\uff0c\u8bf7\u91cd\u65b0\u8fdb\u5165\u804a\u5929")
            finish()
            return false
        }
        if (!chatDataStarted) {
            ToastUtils.show("\u4f1a\u8bdd\u51c6\u5907\u4e2d\uff0c\u8bf7\u7a0d\u540e")
            return false
        }
        if (block) {
            ToastUtils.show("\u5df2\u62c9\u9ed1\u5bf9\u65b9")
            return false
        }
        if (beBlock) {
            ToastUtils.show("\u5df2\u88ab\u5bf9\u65b9\u62c9\u9ed1")
            return false
        }
        if (isMuted) {
            ToastUtils.show(mutedContent)
            return false
        }
        if (isDelete) {
            ToastUtils.show(AppResourcesUtil.getString(R.string.user_was_delete))
            return false
        }
        if (isBeBank) {
            ToastUtils.show(AppResourcesUtil.getString(R.string.user_be_ban))
            return false
        }
        return true
    }

    internal fun checkConversationPeer(
        expectedConversationId: String,
        expectedPeerUid: String,
        expectedAccount: String
    ): ConversationPeerCheck {
        if (expectedConversationId.isEmpty()) {
            return ConversationPeerCheck(ConversationPeerState.MISSING)
        }
        // Office conversations are treated as consistent without reading local IM data.
        if (ConversationUtils.isOfficeMes(expectedConversationId)) {
            return ConversationPeerCheck(ConversationPeerState.CONSISTENT)
        }
        // Local data is read only while the IM session belongs to expectedAccount. Any other
        // session reports NOT_READY instead of reading another account's store.
        val readSession =
            IMClientManager.getInstance().iMAccount == expectedAccount
        val imDataManager = readSession
            .takeIf { it }
            ?.let { IMCoreKitManager.getInstance().iMDataManager }
        if (imDataManager == null) {
            return ConversationPeerCheck(ConversationPeerState.NOT_READY)
        }
        if (!imDataManager.checkAccountAvailable(expectedAccount, false) || !imDataManager.isReadyForRead) {
            return ConversationPeerCheck(ConversationPeerState.NOT_READY)
        }
        val ownerAccount = imDataManager.ownerAccountForDiagnostics
        val conversationResult = runCatching {
            imDataManager.getPersistedConversationForEntry(expectedConversationId, expectedAccount)
        }
        // A read failure is reported as NOT_READY, so it can be retried, rather than MISSING.
        // MISSING is used only when the read succeeds but finds no conversation.
        conversationResult.onFailure { throwable ->
            Log.e(TAG, "check conversation peer failed conversationId=$expectedConversationId", throwable)
            return ConversationPeerCheck(ConversationPeerState.NOT_READY)
        }
        val conversation = conversationResult.getOrNull()
            ?: return ConversationPeerCheck(ConversationPeerState.MISSING, ownerAccount = ownerAccount)
        // Only P2P and UNKNOWN conversations go on to the peer checks.
        if (conversation.type != ConversationType.P2P && conversation.type != ConversationType.UNKNOWN) {
            return ConversationPeerCheck(
                state = ConversationPeerState.TYPE_MISMATCH,
                ownerAccount = ownerAccount,
                conversationType = conversation.type.name
            )
        }
        val imId = conversation.sessionId.selfImId
        val messageResult = runCatching {
            imDataManager.getRecentMessageBlock(expectedConversationId)
        }
        messageResult.onFailure { throwable ->
            Log.e(TAG, "check recent message failed conversationId=$expectedConversationId", throwable)
            return ConversationPeerCheck(ConversationPeerState.NOT_READY, imId = imId, ownerAccount = ownerAccount)
        }
        val message = messageResult.getOrNull()
        val sender = message?.sender.orEmpty()
        val receiver = message?.receiver.orEmpty()
        // With no recent message, sender and receiver are empty and this check is skipped.
        if (message != null && !IMAccountMessagePolicy.p2pMessageMatchesOrLocalTip(
                expectedAccount,
                expectedPeerUid,
                message.type,
                sender,
                receiver
            )
        ) {
            return ConversationPeerCheck(
                state = ConversationPeerState.FOREIGN_ACCOUNT_DATA,
                imId = imId,
                messageSender = sender,
                messageReceiver = receiver,
                ownerAccount = ownerAccount
            )
        }
        // Example: with account A, sender A and receiver B gives peer B, and sender B and receiver
        // A also gives B. Sender A and receiver A, or sender B and receiver C, gives "".
        val inferredPeer = when {
            sender.isEmpty() || receiver.isEmpty() -> ""
            sender == expectedAccount && receiver != expectedAccount -> receiver
            receiver == expectedAccount && sender != expectedAccount -> sender
            else -> ""
        }
        // Both ends are known but the account is not exactly one of them, so the message belongs
        // to another account.
        if (sender.isNotEmpty() && receiver.isNotEmpty() && inferredPeer.isEmpty()) {
            return ConversationPeerCheck(
                state = ConversationPeerState.FOREIGN_ACCOUNT_DATA,
                imId = imId,
                messageSender = sender,
                messageReceiver = receiver,
                ownerAccount = ownerAccount
            )
        }
        // The peer taken from the latest message takes priority over the conversation's own imId.
        if (inferredPeer.isNotEmpty() && inferredPeer != expectedPeerUid) {
            return ConversationPeerCheck(
                state = ConversationPeerState.MISMATCH,
                imId = imId,
                inferredPeerUid = inferredPeer,
                messageSender = sender,
                messageReceiver = receiver,
                ownerAccount = ownerAccount
            )
        }
        return when {
            // An UNKNOWN type is always reported as MISMATCH, even when imId equals
            // expectedPeerUid.
            conversation.type == ConversationType.UNKNOWN -> ConversationPeerCheck(
                state = ConversationPeerState.MISMATCH,
                imId = imId,
                inferredPeerUid = inferredPeer,
                messageSender = sender,
                messageReceiver = receiver,
                ownerAccount = ownerAccount,
                conversationType = conversation.type.name
            )
            imId.isEmpty() -> ConversationPeerCheck(
                state = ConversationPeerState.EMPTY_PEER,
                inferredPeerUid = inferredPeer,
                messageSender = sender,
                messageReceiver = receiver,
                ownerAccount = ownerAccount
            )
            imId == expectedPeerUid -> ConversationPeerCheck(
                state = ConversationPeerState.CONSISTENT,
                imId = imId,
                inferredPeerUid = inferredPeer,
                messageSender = sender,
                messageReceiver = receiver,
                ownerAccount = ownerAccount
            )
            else -> ConversationPeerCheck(
                state = ConversationPeerState.MISMATCH,
                imId = imId,
                inferredPeerUid = inferredPeer,
                messageSender = sender,
                messageReceiver = receiver,
                ownerAccount = ownerAccount
            )
        }
    }

    private fun applyRelationshipRemark(serverRemark: String) {
        // Skips the update once the logged-in account differs from the page's account. This keeps
        // one account's remark from being written under another.
        if (uid.isEmpty() || UserUtils.getUserInfo().uid != activityAccountUid) {
            return
        }
        val remarkKey = UserUtils.getRemarkKey(uid)
        val pendingUpdatedAtKey = UserUtils.getRemarkPendingUpdatedAtKey(uid)
        val pendingUpdatedAt = MmkvHelper.getLong(pendingUpdatedAtKey)
        val currentRemarkName = MmkvHelper.getString(remarkKey, "").orEmpty()
        // A nonzero pending timestamp marks a local remark edit that the server may not reflect
        // yet.
        if (pendingUpdatedAt > 0L) {
            // The server now matches the local edit, so the pending mark is cleared and the value
            // is stored again.
            if (serverRemark == currentRemarkName) {
                MmkvHelper.put(pendingUpdatedAtKey, 0L)
            } else {
                val pendingAge = System.currentTimeMillis() - pendingUpdatedAt
                // Within 15 000 ms of a local edit, a different server remark is treated as stale
                // and not stored. A negative age, from a clock set back, is not protected.
                if (pendingAge in 0..REMARK_PENDING_PROTECT_MS) {
                    refreshTitleWithLocalRemark()
                    return
                }
                MmkvHelper.put(pendingUpdatedAtKey, 0L)
            }
        }
        MmkvHelper.put(remarkKey, serverRemark)
        refreshTitleWithLocalRemark()
    }

    private fun checkMessageLogin() {
        if (!isActivityAccountCurrent()) {
            return
        }
        val networkAvailable = NetworkUtils.isConnected()
        if (!networkAvailable) {
            return
        }
        val statusCode = IMClientManager.getInstance().iMStatusCode
        val currentImAccount = IMClientManager.getInstance().iMAccount.orEmpty()
        val sessionChanged = currentImAccount.isNotEmpty() && currentImAccount != activityAccountUid
        // Logs in again when there is no IM session, when the session belongs to another account,
        // or when the status code asks for it. Otherwise the existing connection is only kept
        // alive.
        if (currentImAccount.isEmpty() || sessionChanged || statusCode.shouldReLogin()) {
            val userInfo = UserUtils.getUserInfo()
            // The stored token is used only if the stored user is still this page's account. If
            // not, no login is attempted.
            val userImToken = userInfo.im?.token
                ?.takeIf { userInfo.uid == activityAccountUid }
            userInfo.let { account ->
                if (userImToken != null) {
                    val passportInfo = PassportInfo(userImToken, account.uid, account.uid)
                    PassportManager.getService(PassportBizService::class).login(passportInfo)
                    IMClientManager.getInstance().authService
                        .login(LoginInfo(account.uid, userImToken))
                }
            }
        } else {
            IMClientManager.getInstance().ensureConnectionAsync("chat_activity_foreground")
        }

    }

}
