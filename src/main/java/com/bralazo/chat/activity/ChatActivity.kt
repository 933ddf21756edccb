/*
 * Runs the one-to-one chat screen for the peer uid and conversation id given by the route. After
 * checking that the signed-in account is still the one it opened under, it waits for that
 * account's IM data, verifies or repairs the stored conversation in startChatDataOnce, and only
 * then sets chatDataStarted and loads history, profile, skills and relationship; canSend refuses
 * input until then. MessagePresenter and MessageAdapter own the list, while smartScrollToBottom,
 * the pre-draw aligner and the scroll and keyboard listeners share the bottomScroll flags. Gifts,
 * invitations and relation cards go through view models, and onDestroy releases registrations,
 * listeners, jobs and the presenter.
 */
package com.bralazo.chat.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DialogProvider
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.event.OrderStatusChangedEvent
import cn.calravio.common.core.event.UserRemarkChangedEvent
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.setStatusBar
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.iprocessor.IUserMoreOperationProcessor
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.gift.data.GiftBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.bralazo.chat.R
import com.bralazo.chat.adapter.ChatSkillBannerAdapter
import com.bralazo.chat.adapter.MessageAdapter
import com.bralazo.chat.data.OrderInvitationAction
import com.bralazo.chat.data.OrderInvitationActionHandler
import com.bralazo.chat.data.OrderInvitationMessageDisplay
import com.bralazo.chat.data.OrderInvitationPayload
import com.bralazo.chat.data.OrderInvitationStatusStore
import com.bralazo.chat.data.UserCardBean
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.bralazo.chat.dialog.FriendApplyBottomSheet
import com.bralazo.chat.dialog.OrderInvitationConfirmDialogFragment
import com.bralazo.chat.dialog.OrderInvitationDialogFragment
import com.bralazo.chat.event.ConversationUnReadEvent
import com.bralazo.chat.friend.model.FriendUser
import com.bralazo.chat.friend.repository.FriendRepositoryProvider
import com.bralazo.chat.input.InputLayout
import com.bralazo.chat.input.MessageRecyclerView
import com.bralazo.chat.input.viewmodel.InputViewModel
import com.bralazo.chat.listenter.IMsgAdapterOnItemClickListeenr
import com.bralazo.chat.presenter.MessagePresenter
import com.bralazo.chat.utils.ChatRetentionManager
import com.bralazo.chat.utils.ConversationUtils
import com.bralazo.chat.view.MsgCustomBubbleAttachPopup
import com.bralazo.chat.view.viewholder.C2CMessageViewModel
import com.bralazo.chat.viewmodel.MasterRatingViewModel
import com.bralazo.chat.viewmodel.RelationShipViewModel
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.IMAccountMessagePolicy
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.config.LoginInfo
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.data.ChatRetentionActiveConversations
import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.entity.BannedPromptEvent
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.StorageUtils
import com.solvimex.im.nim.utils.UserCacheManager
import com.solvimex.im.nimlib.utils.postCatchedException
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import java.util.HashSet
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 聊天页面。
 */
@Route(path = "/module_chat/chat_activity")
class ChatActivity(
    override var mLayoutId: Int = R.layout.module_chat_activity_chat
) : BaseActivity<ModuleChatActivityChatBinding>() {
    /**
     * Result of checkConversationPeer. Only CONSISTENT lets chat data start directly. NOT_READY
     * means the local IM data could not be read yet, so the check is repeated. MISSING, EMPTY_PEER
     * and MISMATCH go through a server lookup and repair, and every other state closes the screen.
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
     * Snapshot returned by checkConversationPeer. Besides the state, it carries the stored peer,
     * the peer inferred from the newest message, that message's sender and receiver, the data
     * manager's owner account and the conversation type. Any field the check had not reached
     * before it returned stays empty. reportConversationDataAnomaly copies these fields into its
     * diagnostic map and builds its dedupe key from storedPeer.
     */
    data class ConversationPeerCheck(
        val state: ConversationPeerState,
        val storedPeer: String = "",
        val messagePeer: String = "",
        val messageSender: String = "",
        val messageReceiver: String = "",
        val dataManagerAccount: String = "",
        val conversationType: String = "",
    )

    /**
     * PEER_VALIDATION_RETRY_DELAY_MS and MAX_PEER_VALIDATION_RETRIES bound the NOT_READY loop in
     * startChatDataOnce. 100 retries spaced 200 ms apart give about 20 seconds of waiting, plus
     * the time spent on the checks themselves, before the screen gives up and closes.
     */
    private companion object {
        const val PARAMS_UID = "params_uid"
        const val PARAMS_CONVERSATION_ID = "params_conversation_id"
        const val PARAMS_NICKNAME = "params_nickname"
        const val ORDER_INVITATION_FADE_DURATION_MS = 180L
        const val PEER_SERVER_VALIDATION_TIMEOUT_MS = 10_000L
        const val MAX_PEER_VALIDATION_RETRIES = 100
        const val PEER_VALIDATION_RETRY_DELAY_MS = 200L
        /**
         * A remark edited locally that the server has not yet echoed back is kept over the server
         * value for up to 15 seconds; applyRelationshipRemark enforces this window.
         */
        const val REMARK_PENDING_PROTECT_MS = 15_000L
        /**
         * A saved user-card route older than 60 seconds, or stamped with a future time, is ignored
         * by applySavedUserCardRouteOverride.
         */
        const val USER_CARD_ROUTE_MAX_AGE_MS = 60_000L
        /**
         * Toast shown each time peer validation closes the screen because of bad conversation
         * data: a failed server lookup, a rejected repair, foreign data or a type mismatch.
         */
        const val ERROR_CONVERSATION_DATA_INVALID = "会话信息异常，请重新进入"
    }

    internal val TAG: String = "ChatActivity"

    // 路由自动注入的参数
    @JvmField
    @Autowired(name = PARAMS_UID)
    var uid: String = ""  // 用户ID

    @JvmField
    @Autowired(name = PARAMS_CONVERSATION_ID)
    var conversationId: String = ""  // 会话ID

    @JvmField
    @Autowired(name = PARAMS_NICKNAME)
    var nickName: String = ""    // 昵称

    /**
     * Compared with "UserCardInfo" to decide whether a saved user-card route may replace uid and
     * conversationId. It is also forwarded with text messages, greetings, click tips, recharge
     * invitations and search navigation.
     */
    @JvmField
    @Autowired(name = "params_skill_source")
    var source: String = ""    // 技能来源

    /**
     * Read only when the profile request fails; in that case the presenter also sends a greeting
     * through sayHello.
     */
    @JvmField
    @Autowired(name = "params_chat_is_sayhello")
    var isSayHello: Boolean = false

    /**
     * Filled from the peer profile in loadData. Until then, the fallback UserInfo objects built
     * from route data carry an empty avatar.
     */
    var avatarUrl: String = ""
        private set

    /**
     * Conversation id currently registered with ChatRetentionActiveConversations.
     * trackOpenConversationForRetention compares against it so that each id enters only once and
     * the previous id leaves before a switch. onDestroy leaves with this value.
     */
    private var retentionRegisteredConversationId: String = ""

    /** True after chatData starts for conversationId. */
    internal var chatDataStarted = false

    /**
     * Null when no saved user-card route was applied. Otherwise it tells whether the route params
     * already equalled the saved ones. It is only reported as route_match in diagnostics.
     */
    private var userCardRouteMatched: Boolean? = null

    /**
     * The running IM wait launched by waitForCurrentImAccount. Checking it keeps onResume from
     * starting a second wait while one is still active.
     */
    private var accountReadyJob: Job? = null
    private var adapter: MessageAdapter? = null
    /**
     * Incremented each time the user starts dragging. A scheduled bottom scroll captures this
     * value and drops itself if the value has changed, so a drag always wins over a pending
     * auto-scroll.
     */
    internal var bottomScrollDragGeneration = 0L
    /**
     * Set when smartScrollToBottom is called while an alignment is already pending, so that
     * content arriving in the meantime gets aligned again.
     */
    internal var bottomScrollNeedsRerun = false
    /**
     * True from scheduleScrollToLatestMessage until the alignment finishes or gives up. While it
     * is set, smartScrollToBottom only asks for a rerun, and layout changes treat the list as
     * sitting at the bottom.
     */
    internal var bottomScrollPostPending = false

    /**
     * 用户滚动停在底部时置 true，开始拖动时置 false。
     */
    private var followLatestOnViewportChange = false
    /**
     * Mutual friendship as read from the friend repository. When true, openFriendApply does
     * nothing and the add icon stays hidden.
     */
    private var hasAddedFriend = false
    /**
     * Serial of the latest order status request made by refreshOrderInvitationStatuses; each
     * request hands its own value to InvitationStatusRefreshCallback.
     */
    internal var invitationStatusRequestSerial = 0
    /**
     * Global layout listener added to the decor view by softKeyboardListerer. Together with
     * keyboardRootView, it lets onDestroy remove the listener from the same observer it was added
     * to.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var keyboardRootView: View? = null
    internal var lastEnterRoomInvaterTime = 0L
    /**
     * Wall-clock time of the last recharge invitation sent; a second tap within 10 seconds of it
     * is refused.
     */
    private var lastInvaterTime = 0L
    /**
     * Screen y of the bottom of the visible message area at the previous global layout. It is null
     * until the first measurement, so the first layout never triggers a scroll.
     */
    private var lastMessageViewportBottomOnScreen: Int? = null
    /**
     * Last AppBarLayout offset: 0 when expanded and negative while collapsing. It is reused when
     * the header height changes without a new offset event.
     */
    private var latestAppBarOffset = 0
    /**
     * The peer's approved skills, passed as the full list to the order dialog when a banner skill
     * is tapped.
     */
    private var mSkillsInfo: MutableList<SkillInfoBean>? = null
    private var peerValidationJob: Job? = null
    /**
     * Counts NOT_READY retries across the restarted validation coroutines; it is reset to 0 after
     * a consistent or repaired conversation.
     */
    private var peerValidationRetryCount = 0
    /**
     * Blocks a second pay request while one is in flight. It is cleared in both callbacks of
     * payOrderInvitation.
     */
    private var placingInvitationOrder = false
    private var skillApdater: ChatSkillBannerAdapter? = null
    /**
     * The signed-in user's own skills that may be offered in an order invitation, filled by
     * loadOrderInvitationEligibility. While it is non-empty, the More button opens the invitation
     * dialog instead of search.
     */
    private var orderInvitationSkills: List<SkillInfoBean> = emptyList()
    /**
     * Order ids of the last status request. An identical set is not requested again unless the
     * refresh is forced.
     */
    internal var requestedInvitationOrderIds: Set<String> = emptySet()
    /**
     * Text shown on send attempts while muted. It is replaced by the server text whenever the
     * banned-info response carries one.
     */
    private var mutedContent: String? =
        AppResourcesUtil.getString(R.string.you_are_under_a_gag_order)

    /** Account uid this page was opened under. */
    internal var activityAccountUid: String = ""
    /**
     * Keys of anomalies already reported during this screen's lifetime; see
     * reportConversationDataAnomaly.
     */
    private val reportedConversationDataAnomalies = HashSet<String>()

    /**
     * Mirrors the resumed state so that the presenter created in init starts with the right
     * conversation visibility.
     */
    private var isChatPageResumed = false
    /**
     * Together with an app duration below 2, this makes onResume re-check the login and reload
     * history.
     */
    internal var isLoaded = false
    /**
     * Timing of the last peer check and of the wait for IM data. Both are reported only when chat
     * data becomes ready 300 ms or more after entry.
     */
    private var routeCheckMs = 0L
    private var databaseWaitMs = 0L
    /**
     * Whether the user card has a room whose shortcut may appear in the collapsed toolbar. It is
     * never true for customer service peers.
     */
    private var hasPinnedRoom: Boolean = false
    /**
     * Set when the more-operations dialog opens, so that the next onResume reloads the
     * relationship.
     */
    private var refresh = false

    /** 对端账号信息。 */
    internal var peerUserInfo: UserInfo? = null
    /**
     * Profile-based user handed to the friend apply sheet. Before the profile loads,
     * openFriendApply falls back to a user built from route data.
     */
    private var friendApplyUser: FriendUser? = null

    // Time the chat screen was entered, on the monotonic clock
    private val chatEntryStartedAt = SystemClock.elapsedRealtime()

    /**
     * Send restrictions checked by canSend: the user's own mute state, a block in either
     * direction, and the peer's ban or deletion taken from the profile.
     */
    private var isMuted = false
    private var beBlock = false
    private var block = false
    private var isBeBank = false
    private var isDelete = false

    private val mInputViewModel by viewModel<InputViewModel>()
    private val mRelationShipViewModel by viewModel<RelationShipViewModel>()
    private val viewModel: C2CMessageViewModel by viewModel()
    private val masterRatingViewModel: MasterRatingViewModel by viewModel()

    /**
     * The peer falls back to one built from the route params, and the refresh rebinds the order
     * cards and refreshes their statuses.
     */
    private val orderActionHandler by lazy {
        // Built on its first use by onOrderInvitationAction.
        OrderInvitationActionHandler(
            this,
            viewModel,
            OrderActionPeerUserInfoProvider(this),
            OrderActionRefreshHandler(this),
        )
    }

    /**
     * Created in init once the adapter exists, and destroyed, cleared and nulled in onDestroy. The
     * null-safe calls let late callbacks arriving after destroy do nothing.
     */
    internal var msgPresnter: MessagePresenter? = null

    private var isalreadyAttention = false

    /**
     * Applies a user-card route saved in MmkvHelper storage, but only when the screen was opened
     * with source "UserCardInfo". The saved entry is removed whether or not it is used, so it can
     * apply at most once. It is used only if it was saved under activityAccountUid, which
     * onCreated must already have set, if its uid equals its taUid, and if it is between 0 and 60
     * seconds old. Example: a createdAt 70 s ago gives a routeAge of 70000 and the entry is
     * ignored.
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
        // A missing createdAt reads as 0, which makes the age equal to the full current epoch time
        // and puts it far beyond the limit.
        val routeCreatedAt = data?.optLong("createdAt", 0L) ?: 0L
        MmkvHelper.remove(Constants.PARAMS_USER_CARD_INFO)
        val routeAge = System.currentTimeMillis() - routeCreatedAt
        val routeMatchesCurrentAccount =
            routeOwner == activityAccountUid &&
                routeTargetUid == routeUid &&
                routeAge in 0..USER_CARD_ROUTE_MAX_AGE_MS
        if (routeUid.isNotEmpty() && routeConversationId.isNotEmpty() && routeMatchesCurrentAccount) {
            // Computed before uid and conversationId are overwritten, so it records whether the
            // route params already agreed with the saved route.
            val currentMatchesRoute =
                AppStringUtils.equals(uid, routeUid) &&
                    AppStringUtils.equals(conversationId, routeConversationId)
            uid = routeUid
            conversationId = routeConversationId
            userCardRouteMatched = currentMatchesRoute
        } else {
            Log.w(TAG, "ignore stale user-card route owner=$routeOwner current=$activityAccountUid age=$routeAge")
        }
    }

    /** Keeps the latest message in view once before the next draw, unless a newer drag started. */
    private fun alignLatestMessageBeforeDraw(recyclerView: RecyclerView, dragGeneration: Long) {
        // A dead observer cannot take a listener, so both pending flags are cleared here to let
        // later smartScrollToBottom calls schedule a fresh alignment.
        if (!recyclerView.viewTreeObserver.isAlive) {
            bottomScrollPostPending = false
            bottomScrollNeedsRerun = false
            return
        }
        // Each scheduled alignment gets fresh Ref cells as mutable state for
        // AlignLatestMessageOnPreDrawListener, together with the drag generation captured when it
        // was scheduled.
        val listener = AlignLatestMessageOnPreDrawListener(
            recyclerView, this, dragGeneration, Ref.IntRef(), Ref.ObjectRef(), Ref.BooleanRef(), Ref.IntRef(),
        )
        recyclerView.viewTreeObserver.addOnPreDrawListener(listener)
    }

    /**
     * Gate for every user-initiated send on this screen: text, image, gift, order invitation and
     * recharge invitation. The checks run in a fixed order and the first one that fails shows its
     * toast: account switched, chat data not started, own block, blocked by the peer, muted, peer
     * deleted, peer banned. Only the account check also finishes the activity.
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

    /**
     * Reads local IM data synchronously and classifies whether expectedConversationId really is
     * the P2P chat between expectedAccount and expectedPeerUid; startChatDataOnce calls it on
     * Dispatchers.IO. The order of the checks matters: readiness first (NOT_READY), then the
     * conversation row (MISSING, TYPE_MISMATCH), then the newest message's parties
     * (FOREIGN_ACCOUNT_DATA, MISMATCH), and finally the stored peer. A read exception becomes
     * NOT_READY, so it is retried instead of being treated as bad data.
     */
    internal fun checkConversationPeer(
        expectedConversationId: String,
        expectedPeerUid: String,
        expectedAccount: String
    ): ConversationPeerCheck {
        // With no id to look up, the result counts as MISSING, which sends validation to the
        // server lookup.
        if (expectedConversationId.isEmpty()) {
            return ConversationPeerCheck(ConversationPeerState.MISSING)
        }
        // Conversations recognised by isOfficeMes skip every local check.
        if (ConversationUtils.isOfficeMes(expectedConversationId)) {
            return ConversationPeerCheck(ConversationPeerState.CONSISTENT)
        }
        // The data manager is used only while the IM client is logged into the expected account;
        // otherwise the method returns NOT_READY without reading anything.
        val readSession =
            IMClientManager.instance.IMAccount == expectedAccount
        val imDataManager = readSession
            .takeIf { it }
            ?.let { IMCoreKitManager.instance.imDataManager }
        if (imDataManager == null) {
            return ConversationPeerCheck(ConversationPeerState.NOT_READY)
        }
        // checkAccountAvailable, called with false, and isReadyForRead must both hold; if either
        // fails, the check is retried later.
        if (!imDataManager.checkAccountAvailable(expectedAccount, false) || !imDataManager.isReadyForRead()) {
            return ConversationPeerCheck(ConversationPeerState.NOT_READY)
        }
        val ownerAccount = imDataManager.getOwnerAccountForDiagnostics()
        val conversationResult = runCatching {
            imDataManager.getConversationBlock(expectedConversationId, false)
        }
        conversationResult.onFailure { throwable ->
            Log.e(TAG, "check conversation peer failed conversationId=$expectedConversationId", throwable)
            return ConversationPeerCheck(ConversationPeerState.NOT_READY)
        }
        // A conversation that is not stored gives MISSING, with the owner account kept for the
        // report.
        val conversation = conversationResult.getOrNull()
            ?: return ConversationPeerCheck(ConversationPeerState.MISSING, dataManagerAccount = ownerAccount)
        // An UNKNOWN type passes this check and is classified as MISMATCH further down, so it gets
        // repaired. Any other type that is not P2P is rejected.
        if (conversation.type != ConversationType.P2P && conversation.type != ConversationType.UNKNOWN) {
            return ConversationPeerCheck(
                state = ConversationPeerState.TYPE_MISMATCH,
                dataManagerAccount = ownerAccount,
                conversationType = conversation.type.name
            )
        }
        // The selfImId of the session id is what this check treats as the stored peer; it is
        // compared with expectedPeerUid at the end.
        val imId = conversation.sessionId.selfImId
        val messageResult = runCatching {
            imDataManager.getRecentMessageBlock(expectedConversationId)
        }
        messageResult.onFailure { throwable ->
            Log.e(TAG, "check recent message failed conversationId=$expectedConversationId", throwable)
            return ConversationPeerCheck(ConversationPeerState.NOT_READY, storedPeer = imId, dataManagerAccount = ownerAccount)
        }
        // An empty conversation gives a null message and therefore an empty sender and receiver.
        // Both message-based checks are then skipped, and the decision rests on imId alone.
        val message = messageResult.getOrNull()
        val sender = message?.sender.orEmpty()
        val receiver = message?.receiver.orEmpty()
        // A newest message that fails p2pMessageMatchesOrLocalTip for this account and peer means
        // the local conversation holds data that does not belong to this chat.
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
                storedPeer = imId,
                messageSender = sender,
                messageReceiver = receiver,
                dataManagerAccount = ownerAccount
            )
        }
        // The peer is whichever side is not the account. Example with account A and peer B: sender
        // A and receiver B give B; sender B and receiver A give B; sender A and receiver A, or
        // sender C and receiver D, give an empty string.
        val inferredPeer = when {
            sender.isEmpty() || receiver.isEmpty() -> ""
            sender == expectedAccount && receiver != expectedAccount -> receiver
            receiver == expectedAccount && sender != expectedAccount -> sender
            else -> ""
        }
        // Both parties are known, yet neither one alone is the account (a self-chat, or two other
        // users), so the data is marked as foreign.
        if (sender.isNotEmpty() && receiver.isNotEmpty() && inferredPeer.isEmpty()) {
            return ConversationPeerCheck(
                state = ConversationPeerState.FOREIGN_ACCOUNT_DATA,
                storedPeer = imId,
                messageSender = sender,
                messageReceiver = receiver,
                dataManagerAccount = ownerAccount
            )
        }
        // A message peer other than the route peer means the conversation id points at a different
        // chat.
        if (inferredPeer.isNotEmpty() && inferredPeer != expectedPeerUid) {
            return ConversationPeerCheck(
                state = ConversationPeerState.MISMATCH,
                storedPeer = imId,
                messagePeer = inferredPeer,
                messageSender = sender,
                messageReceiver = receiver,
                dataManagerAccount = ownerAccount
            )
        }
        // Once the message is consistent, the stored peer decides. An UNKNOWN type or a different
        // stored peer needs repair, an empty stored peer is EMPTY_PEER, and only a stored peer
        // equal to the route peer is CONSISTENT.
        return when {
            conversation.type == ConversationType.UNKNOWN -> ConversationPeerCheck(
                state = ConversationPeerState.MISMATCH,
                storedPeer = imId,
                messagePeer = inferredPeer,
                messageSender = sender,
                messageReceiver = receiver,
                dataManagerAccount = ownerAccount,
                conversationType = conversation.type.name
            )
            imId.isEmpty() -> ConversationPeerCheck(
                state = ConversationPeerState.EMPTY_PEER,
                messagePeer = inferredPeer,
                messageSender = sender,
                messageReceiver = receiver,
                dataManagerAccount = ownerAccount
            )
            imId == expectedPeerUid -> ConversationPeerCheck(
                state = ConversationPeerState.CONSISTENT,
                storedPeer = imId,
                messagePeer = inferredPeer,
                messageSender = sender,
                messageReceiver = receiver,
                dataManagerAccount = ownerAccount
            )
            else -> ConversationPeerCheck(
                state = ConversationPeerState.MISMATCH,
                storedPeer = imId,
                messagePeer = inferredPeer,
                messageSender = sender,
                messageReceiver = receiver,
                dataManagerAccount = ownerAccount
            )
        }
    }

    /**
     * Stores the server's remark for the peer and redraws the title, unless a local edit is still
     * pending. The pending timestamp is cleared once the server echoes the same remark, or once it
     * is more than 15 seconds old; within that window the local remark wins. Example: X was saved
     * 5 s ago and the server still says Y, so the age of 5000 is at most 15000 and Y is dropped.
     * At 20 s, Y overwrites X.
     */
    private fun applyRelationshipRemark(serverRemark: String) {
        // Skips when the signed-in user has changed since the screen opened, so a remark is never
        // written under another account's key.
        if (uid.isEmpty() || UserUtils.getUserInfo().uid != activityAccountUid) {
            return
        }
        val remarkKey = UserUtils.getRemarkKey(uid)
        val pendingUpdatedAtKey = UserUtils.getRemarkPendingUpdatedAtKey(uid)
        val pendingUpdatedAt = MmkvHelper.getLong(pendingUpdatedAtKey)
        val currentRemarkName = MmkvHelper.getString(remarkKey, "").orEmpty()
        if (pendingUpdatedAt > 0L) {
            if (serverRemark == currentRemarkName) {
                MmkvHelper.put(pendingUpdatedAtKey, 0L)
            } else {
                val pendingAge = System.currentTimeMillis() - pendingUpdatedAt
                // A negative age, for example after the clock moved back, falls outside 0..15000
                // and also lets the server value win.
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

    /**
     * Logs into IM again with the stored token when the IM client has no account, holds another
     * account, or reports a status that asks for re-login. Otherwise it only asks the client to
     * ensure the connection. It does nothing while offline or after the business account has
     * changed.
     */
    private fun checkMessageLogin() {
        if (!isActivityAccountCurrent()) {
            return
        }
        val networkAvailable = NetworkUtils.isConnected()
        if (!networkAvailable) {
            return
        }
        val statusCode = IMClientManager.instance.IMStatusCode
        val currentImAccount = IMClientManager.instance.IMAccount.orEmpty()
        val sessionChanged = currentImAccount.isNotEmpty() && currentImAccount != activityAccountUid
        if (currentImAccount.isEmpty() || sessionChanged || statusCode.shouldReLogin()) {
            val userInfo = UserUtils.getUserInfo()
            // The token is used only while the stored user is still the account this screen
            // belongs to. Without a usable token, no login is attempted.
            val userImToken = userInfo.im?.token
                ?.takeIf { userInfo.uid == activityAccountUid }
            userInfo.let { account ->
                if (userImToken != null) {
                    // The passport service and the IM auth service both log in with the same uid
                    // and token.
                    val passportInfo = PassportInfo(userImToken, account.uid, account.uid)
                    PassportManager.getService(PassportBizService::class).login(passportInfo)
                    IMClientManager.instance.authService
                        .login(LoginInfo(account.uid, userImToken))
                }
            }
        } else {
            IMClientManager.instance.ensureConnectionAsync("chat_activity_foreground")
        }

    }

    /**
     * Asks for the signed-in user's own mute state. A server message replaces the default mute
     * text even when the user is not muted. This method only switches the input's mute tip on;
     * onBannedPromptEvent can also switch it off.
     */
    private fun getBannedFromSpeakingInfo() {
        viewModel.getBannedFromSpeakingInfo(uid = UserUtils.getUserInfo().uid, sucess = {
            isMuted = it.ret == true
            if (it.content != null) mutedContent = it.content
            if (it.ret == true) {
                binding?.chatInputLayout?.setMuteTips(true, it.content ?: "")
            }
        }, error = {})
    }

    /**
     * Customer service peers get a stripped header, no voice input and no request at all. For
     * everyone else, the follow state sets the input layout's attention mode: unless the signed-in
     * account is itself customer service, follow and fans must both be true to count. The server
     * remark is applied in both branches. The friend icons refresh in parallel rather than after
     * the response.
     */
    private fun getRelationship() {
        if (uid == "") {
            return
        }

        if (ConversationUtils.isCustomerService(uid)) {
            // 客服会话：隐藏关注、更多入口和语音
            binding?.imgAttention?.visibility = View.GONE
            binding?.llMore?.visibility = View.GONE
            binding?.chatInputLayout?.setVoiceVisible(false)
            updateToolbarTitleMaxWidth()
            return
        }

        viewModel.getRelationship(
            taUid = uid,
            success = { it ->
                // 当前账号不是客服且双方未互相关注时，视为未关注
                if (!ConversationUtils.isCustomerService(UserUtils.getUserInfo().uid) && (it.follow == false || it.fans == false)) {
                    binding?.chatInputLayout?.setAlreadyAttention(false)
                    applyRelationshipRemark(it.remark ?: "")
                    return@getRelationship
                }
                isalreadyAttention = true
                binding?.chatInputLayout?.setAlreadyAttention(true)
                applyRelationshipRemark(it.remark ?: "")
            }, error = {}
        )

        refreshFriendEntryVisibility()
    }

    /**
     * Lets the list take the full height once the app bar is gone; used for customer service
     * chats.
     */
    private fun hideAppBar() {
        binding?.apply {
            appBarLayout.visibility = View.GONE
            recyclerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            recyclerView.requestLayout()
        }
    }

    /**
     * Runs once from onCreated. It applies any saved user-card route, finishes the screen on an
     * empty uid or a changed account, registers the conversation for retention, wires the list,
     * adapter and presenter, and then starts the IM wait. It returns false when the screen is
     * closing, so onCreated skips its listener setup.
     */
    private fun init(): Boolean {
        applySavedUserCardRouteOverride()
        if (TextUtils.isEmpty(uid) || !isActivityAccountCurrent()) {
            ToastUtils.showCenter("用户信息异常，请稍后重试")
            postCatchedException(Throwable("ChatActivity invalid account/uid：source:$source account=$activityAccountUid"))
            finish()
            return false
        }

        trackOpenConversationForRetention()

        binding?.let {
            it.ivIsFriend.setImageDrawable(getDrawableResource(R.drawable.icon_friend_chat_flag))
            // For these fixed conversation ids, the route nickname is shown as the title straight
            // away.
            if ("a0000001" == conversationId || "a0000003" == conversationId || "a0000002" == conversationId) {
                // 这些会话直接显示传入的昵称
                it.tvTitle.text = nickName
            }
            // Every change in the message list re-checks the order invitation cards that still
            // need a status.
            adapter = MessageAdapter("chat").also { msgAdapter ->
                msgAdapter.onMessagesChanged = { refreshOrderInvitationStatuses() }
            }

            it.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            it.recyclerView.adapter = adapter
            // 检测用户是否在底部
            it.recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: androidx.recyclerview.widget.RecyclerView,
                    newState: Int
                ) {
                    when {
                        newState == RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // 用户开始拖动：作废之前的滚动到底部任务，并停止跟随最新消息
                            bottomScrollDragGeneration++
                            bottomScrollNeedsRerun = false
                            followLatestOnViewportChange = false
                        }
                        newState == RecyclerView.SCROLL_STATE_IDLE -> {
                            // 停止滚动时最新消息可见且已无法继续下滑，则跟随最新消息
                            if (isLatestMessageVisible(recyclerView)
                                && !recyclerView.canScrollVertically(1)
                            ) {
                                followLatestOnViewportChange = true
                            }
                        }
                    }
                }
            })

            updatePinnedHeaderLayout()
            updateToolbarTitleMaxWidth()
            // Tapping empty space in the list closes the keyboard.
            it.recyclerView.setEmptySpaceClickListener(object : MessageRecyclerView.OnEmptySpaceClickListener {
                override fun onClick() {
                    binding?.chatInputLayout?.hideSoftInput(false)
                }
            })
            // 禁用 Item 变化动画
            (it.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            IMAccountDataDiagnostics.reportTransport(
                "chat_activity_opened",
                mapOf(
                    "account" to activityAccountUid,
                    "conversation_id" to conversationId,
                    "peer_uid" to uid,
                    "source" to source,
                    "route_match" to (userCardRouteMatched?.toString() ?: "unknown")
                )
            )
            // The presenter starts with the current resumed state as its visibility. History load
            // results go through MessageLoadedCallback, and each appended message scrolls to the
            // bottom.
            adapter?.let { msgAdapter ->
                msgPresnter = MessagePresenter(
                    otherUid = uid,
                    recylewView = it.recyclerView,
                    adapter = msgAdapter
                ).also { p ->
                    p.setConversationVisible(isChatPageResumed)
                    p.mLoadCallback = MessageLoadedCallback(msgAdapter, this@ChatActivity)
                    p.mAppendCallback = {
                        smartScrollToBottom()
                    }
                }
            }
            it.llBack.setOnClickListener {
                finish()
            }
        }
        // Chat data is started only after this wait succeeds, not within init itself.
        waitForCurrentImAccount()
        return true
    }

    /**
     * Used when AppSwitchConfig.switch is off. It loads the peer's approved skills into the banner
     * and passes their names to loadData as user-card labels. On error, the profile still loads
     * without labels and the banner hides. Tapping a skill opens the order dialog through ARouter,
     * with the peer, the tapped skill and the full skill list passed as JSON.
     */
    private fun initSkill() {
        val list = mutableListOf<SkillInfoBean>()

        skillApdater = ChatSkillBannerAdapter(this).apply {
            onClickCallBack = {
                val arrayList = ArrayList<SkillInfoBean>()
                arrayList.add(it)
                val userinfo = UserInfo()
                userinfo.uid = uid
                userinfo.name = nickName
                userinfo.avatar = avatarUrl
                val jsonParams = JSONObject()
                jsonParams.put("userinfo", GsonUtils.objToJsonString(userinfo))
                jsonParams.put("skillInfoBean", GsonUtils.objToJsonString(it))
                jsonParams.put("skillInfoList", GsonUtils.listToJsonString(mSkillsInfo))
                ARouter.getInstance().build("/usercenter/order/dialog")
                    .withString("jsonParams", jsonParams.toString())
                    .navigation().let {
                        // The route result is used only when it is a DialogProvider; any other
                        // result is ignored.
                        if (it is DialogProvider) {
                            it.showUserCenterDialog(this@ChatActivity, jsonParams.toString())
                        }
                    }
            }
        }

        binding?.bannerSkills?.apply {
            setAdapter(skillApdater)
            isAutoLoop(true)
            setIndicator(CircleIndicator(this@ChatActivity))
            indicatorConfig.setMargins(IndicatorConfig.Margins().apply {
                topMargin = DimensionUtils.dp2px(10)
            })
            setIndicatorSelectedColor(getColorResource(R.color.color_80333333_skin_66ff))
            setIndicatorNormalColor(getColorResource(R.color.color_1C333333_skin_1Aff))
        }

        viewModel.getApprovedSkill(
            uid = uid,
            success = { dto ->
                mSkillsInfo = dto.skillsInfo?.toMutableList()
                skillApdater?.modifyData(dto.skillsInfo?.toMutableList() ?: list)
                setSkillBannerVisible(!dto.skillsInfo.isNullOrEmpty())
                val skills = ArrayList<String>()
                dto.skillsInfo?.forEach {
                    skills.add(it.name.toString())
                }
                loadData(skills)
            },
            error = {
                loadData()
                setSkillBannerVisible(false)
            }
        )
    }

    /**
     * True only while the signed-in business account equals the one captured in onCreated; an
     * empty captured uid never counts as current. Almost every async callback on this screen
     * checks this before touching state.
     */
    fun isActivityAccountCurrent(): Boolean {
        return activityAccountUid.isNotEmpty() && UserUtils.getUserInfo().uid == activityAccountUid
    }

    /**
     * Runs the same readiness test as the start of checkConversationPeer, for this screen's own
     * account; any exception counts as not ready.
     */
    internal fun isCurrentImDataReady(): Boolean {
        if (!isActivityAccountCurrent() || IMClientManager.instance.IMAccount != activityAccountUid) return false
        return runCatching {
            val imDataManager = IMCoreKitManager.instance.imDataManager
            imDataManager != null &&
                imDataManager.checkAccountAvailable(activityAccountUid, false) &&
                imDataManager.isReadyForRead()
        }.getOrDefault(false)
    }

    /**
     * True when the last adapter position is at least partly on screen. An empty list, or a layout
     * manager that is not a LinearLayoutManager, gives false.
     */
    private fun isLatestMessageVisible(recyclerView: RecyclerView): Boolean {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount <= 0) return false
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        return layoutManager.findLastVisibleItemPosition() >= itemCount - 1
    }

    /**
     * Guards every step after a suspension in peer validation. The screen must still be alive and
     * still show the same conversation and peer, and both the business account and the IM account
     * must still be the one the check started under. A false result makes the coroutine stop
     * without any further action.
     */
    private fun isPeerValidationContextCurrent(
        snapshotConversationId: String,
        snapshotPeerUid: String,
        snapshotActivityAccountUid: String
    ): Boolean = !isFinishing &&
        !isDestroyed &&
        conversationId == snapshotConversationId &&
        uid == snapshotPeerUid &&
        activityAccountUid == snapshotActivityAccountUid &&
        isActivityAccountCurrent() &&
        IMClientManager.instance.IMAccount == snapshotActivityAccountUid

    /**
     * Requests the peer's profile. The invitation, relationship and mute requests start right away
     * without waiting for it. A profile that arrives after an account change or a cache generation
     * change, or that carries a different uid, is dropped. Otherwise the profile sets the ban and
     * delete flags, title, avatar, friend apply user and the adapter's sender, marks messages
     * read, and either posts the customer service greeting or requests online status for the user
     * card. It then writes the user to the local database.
     */
    private fun loadData(
        skillsLabels: ArrayList<String>? = null
    ) {
        // Generation of the account's user cache at request time; a newer generation when the
        // response arrives makes the response stale.
        val profileSession = UserCacheManager.generationFor(activityAccountUid)
        viewModel.getUserInfo(uid, {
            val userInfo = it
            if (!isActivityAccountCurrent() ||
                (profileSession != null && !UserCacheManager.isCurrent(activityAccountUid, profileSession))
            ) return@getUserInfo
            if (userInfo.uid != this@ChatActivity.uid) {
                IMAccountDataDiagnostics.reportTransport(
                    "chat_profile_peer_mismatch",
                    mapOf(
                        "account" to activityAccountUid,
                        "expected_peer" to this@ChatActivity.uid,
                        "profile_uid" to userInfo.uid
                    )
                )
                return@getUserInfo
            }
            isBeBank = userInfo.isBan == true
            isDelete = userInfo.delete == true
            nickName = userInfo.name ?: ""
            if (userInfo.isBan == true) {
                binding?.tvTitle?.setText(getString(cn.calravio.common.R.string.banned_nickname))
                setSkillBannerVisible(false)
            } else {
                refreshTitleWithLocalRemark()
            }
            val profileUid = userInfo.uid
            val handoffMatches = profileUid == this@ChatActivity.uid
            val diagnosticContext = mapOf(
                "account" to activityAccountUid,
                "conversation_id" to conversationId,
                "peer_uid" to this@ChatActivity.uid,
                "profile_uid" to profileUid,
                "profile_match" to handoffMatches.toString(),
                "source" to source,
                "route_match" to (userCardRouteMatched?.toString() ?: "unknown")
            )
            if (handoffMatches) {
                IMAccountDataDiagnostics.reportTransport(
                    "chat_activity_user_info_loaded",
                    diagnosticContext
                )
            } else {
                IMAccountDataDiagnostics.report(
                    "聊天页用户资料归属校验",
                    "资料用户与当前私聊用户不一致",
                    diagnosticContext
                )
            }
            avatarUrl = userInfo.avatar ?: ""
            friendApplyUser = FriendUser(
                uid = userInfo.uid,
                nickname = nickName,
                avatarUrl = avatarUrl,
                isDynamicAvatar = userInfo.isDynamicAvatar == true,
                gender = userInfo.sex,
                isFriend = false,
                wealth = userInfo.wealth,
                charm = userInfo.charm
            )
            adapter?.setFromUser(userInfo)
            msgPresnter?.onPeerUserReady(userInfo.uid)
            msgPresnter?.sendReadAllMsg()
            if (ConversationUtils.isCustomerService(userInfo.uid)) {
                binding?.llUserCardHolder?.visibility = View.GONE
                adapter?.setFromUser(userInfo)
                // The customer service greeting is posted 500 ms later on the content view.
                binding?.flContent?.postDelayed({
                    msgPresnter?.addServiceDafaultMessage(userInfo.uid, this@ChatActivity.nickName)
                }, 500)
            } else {
                binding?.llUserCardHolder?.visibility = View.VISIBLE
                val userCardBean = UserCardBean(userInfo, skillsLabels, roomInfo = null)
                viewModel.getOnLineStatus(
                    userInfo.uid,
                    UserCardOnLineStatusCallback(this@ChatActivity, userCardBean),
                    UserCardErrorCallback(this@ChatActivity, userCardBean)
                )
            }
            updateDBUser(userInfo, profileSession)
        }, {
            if (!isActivityAccountCurrent()) return@getUserInfo
            // On failure, only read receipts and the optional greeting go out.
            msgPresnter?.sendReadAllMsg()
            if (isSayHello) {
                msgPresnter?.sayHello(
                    uid,
                    source
                )
            }
        })

        setInvitationView()
        getRelationship()
        getBannedFromSpeakingInfo()
    }

    /**
     * Decides whether the signed-in user may send order invitations: first from their own approved
     * skills, then through getDashen with OrderInvitationEligibilityCallback. Example: S1 has an
     * orderCfg that accepts, S2 has one that refuses and S3 has none, giving [S1]; if no skill has
     * an orderCfg, all of them are kept. No eligible skill, or any error, resolves to false and
     * clears orderInvitationSkills.
     */
    private fun loadOrderInvitationEligibility(onResolved: (Boolean) -> Unit) {
        val currentUid = UserUtils.getUserInfo().uid
        viewModel.getApprovedSkill(currentUid, {
            // When any skill carries an order config, only skills accepting orders count
            val acceptedSkills = it.skillsInfo.orEmpty()
                .let { skills ->
                    if (skills.any { it.orderCfg != null }) {
                        skills.filter { it.orderCfg?.accept == true }
                    } else {
                        skills
                    }
                }

            if (acceptedSkills.isEmpty()) {
                orderInvitationSkills = emptyList()
                onResolved(false)
                return@getApprovedSkill
            }

            orderInvitationSkills = acceptedSkills
            masterRatingViewModel.getDashen(
                currentUid,
                OrderInvitationEligibilityCallback(onResolved),
                { onResolved(false) }
            )
        }, {
            orderInvitationSkills = emptyList()
            onResolved(false)
        })
    }

    /**
     * Skipped when the peer is the user themself. The user's own block is checked first, so when
     * both directions hold, only block is set and shown.
     */
    private fun lookBlockInfo() {
        val currentUserId = UserUtils.getUserInfo().uid
        if (uid == currentUserId) return
        viewModel.isBlockAndBebBlock(currentUserId, uid, {
            if (it.relationship?.block == true) {
                block = true
                binding?.tvBlockInfo?.text = "(已拉黑对方)"
            } else if (it.relationship?.beBlock == true) {
                beBlock = true
                binding?.tvBlockInfo?.text = "(已被对方拉黑)"
            }
            updateToolbarTitleMaxWidth()
        }, {})
    }

    // Bottom of the visible message area, moved up to the top of any visible overlay.
    internal fun messageViewportBottom(recyclerView: RecyclerView): Int {
        // The result is in the list's own coordinates. Example: the list sits at screen y 200 with
        // height 1000 and paddingBottom 0, and the input layout's top is at screen y 900;
        // overlayTop is 700, so the bottom becomes 700. Overlays whose top lies above the padding
        // top or below the current bottom change nothing, and the result never goes below
        // paddingTop.
        val recyclerLocation = IntArray(2)
        recyclerView.getLocationOnScreen(recyclerLocation)
        var bottom = recyclerView.height - recyclerView.paddingBottom

        listOf(
            binding?.llInvitationLayout,
            binding?.chatInputLayout
        )
            .filterNotNull()
            .forEach { overlay ->
                if (overlay.visibility != View.VISIBLE || overlay.height <= 0) return@forEach
                val overlayLocation = IntArray(2)
                overlay.getLocationOnScreen(overlayLocation)
                val overlayTop = overlayLocation[1] - recyclerLocation[1]
                if (overlayTop > recyclerView.paddingTop && overlayTop < bottom) {
                    bottom = overlayTop
                }
            }

        return bottom.coerceAtLeast(recyclerView.paddingTop)
    }

    /**
     * Rebinds every row so order cards show their new statuses. Whether to stick to the bottom is
     * decided before the rebind, because the rebind can change which rows are visible. A drag in
     * progress always prevents the scroll.
     */
    internal fun rebindOrderCardsPreservingScroll(recyclerView: RecyclerView) {
        val isUserDragging = recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
        val shouldStickToBottom = !isUserDragging &&
            (bottomScrollPostPending || isLatestMessageVisible(recyclerView))
        recyclerView.adapter?.notifyDataSetChanged()
        if (shouldStickToBottom) {
            smartScrollToBottom()
        }
    }

    /**
     * Uses the route fallback user until the profile has loaded. After the user applies, the
     * friend icons are refreshed.
     */
    private fun openFriendApply() {
        if (hasAddedFriend || uid.isBlank()) return
        FriendApplyBottomSheet.newInstance(friendApplyUser ?: FriendUser(uid, nickName, avatarUrl)).apply {
            onApplied = { refreshFriendEntryVisibility() }
            show(supportFragmentManager, "FriendApplyBottomSheet")
        }
    }

    /**
     * Friendship counts only when both sides have added each other; the friend flag then shows and
     * the add icon hides. A failed lookup leaves the current icons unchanged.
     */
    private fun refreshFriendEntryVisibility() {
        if (uid.isBlank() || ConversationUtils.isCustomerService(uid)) return
        lifecycleScope.launch {
            runCatching { FriendRepositoryProvider.repository.getRelation(uid) }
                .onSuccess { relation ->
                    hasAddedFriend = relation.isFriend && relation.isFriendOfOther
                    binding?.ivIsFriend?.visibility = if (hasAddedFriend) View.VISIBLE else View.GONE
                    binding?.imgAttention?.apply {
                        visibility = if (hasAddedFriend) View.GONE else View.VISIBLE
                        if (!hasAddedFriend) {
                            setImageDrawable(getDrawableResource(com.bralazo.chat.R.drawable.module_usercenter_add_firend))
                        }
                    }
                    updateToolbarTitleMaxWidth()
                }
        }
    }

    /**
     * Pays for an order invitation. A missing invite id, or a payment already in flight, does
     * nothing. On success it marks the invite paid with status 4 in OrderInvitationStatusStore,
     * posts OrderStatusChangedEvent, rebinds the cards, forces a status refresh and closes the
     * confirm dialog if it is open. On failure it shows the server message, and error code 14001
     * also opens the recharge page.
     */
    private fun placeOrderFromInvitation(payload: OrderInvitationPayload) {
        val inviteId = payload.inviteId ?: return
        if (placingInvitationOrder) return
        placingInvitationOrder = true
        showLoading()
        viewModel.payOrderInvitation(
            inviteId,
            {
                placingInvitationOrder = false
                dismissLoadingDialog()
                OrderInvitationStatusStore.markPaid(inviteId)
                OrderInvitationStatusStore.updateStatus(payload, 4)
                EventBus.getDefault().post(OrderStatusChangedEvent(inviteId))
                binding?.recyclerView?.let(::rebindOrderCardsPreservingScroll)
                refreshOrderInvitationStatuses(force = true)
                ToastUtils.show("下单成功")
                (supportFragmentManager.findFragmentByTag("OrderInvitationConfirmDialog") as? OrderInvitationConfirmDialogFragment)
                    ?.dismissAllowingStateLoss()
            },
            {
                placingInvitationOrder = false
                dismissLoadingDialog()
                ToastUtils.show(it.errorMessage)
                if (it.code == 14001) {
                    PageJumpUtils.goRechargePay()
                }
            }
        )
    }

    /**
     * Collects the distinct order ids of all adapter rows that OrderInvitationStatusStore still
     * reports as needing a refresh, and requests them in one getOrderMulti call. The same id set
     * is not requested twice in a row unless force is set. An empty set clears the stored set, so
     * a later identical set is requested again. Example: rows with orders 7, 7 and 9, where 9 no
     * longer needs a refresh, give {7}; a second call that again yields {7} returns early.
     */
    internal fun refreshOrderInvitationStatuses(force: Boolean = false) {
        if (!isActivityAccountCurrent() || isFinishing || isDestroyed) return
        val adapter = this.adapter ?: return
        val orderIds = (0 until adapter.itemCount)
            .mapNotNull { position -> adapter.getItem(position)?.let(OrderInvitationMessageDisplay::orderId) }
            .distinct()
            .filter(OrderInvitationStatusStore::needsRefresh)
        val signature = orderIds.toSet()
        if (signature.isEmpty()) {
            requestedInvitationOrderIds = emptySet()
            return
        }
        if (!force && signature == requestedInvitationOrderIds) return
        requestedInvitationOrderIds = signature
        // Each request gets a new serial. The account and conversation are captured so that
        // RefreshOrderStatusesCallback receives the values current at request time.
        val requestId = ++invitationStatusRequestSerial
        val currentAccountUid = activityAccountUid
        val currentConversationId = conversationId
        viewModel.getOrderMulti(
            orderIds,
            RefreshOrderStatusesCallback(currentAccountUid, currentConversationId, this),
            InvitationStatusRefreshCallback(requestId, this)
        )
    }

    /**
     * Shows the nickname alone, or the nickname ellipsized so that "(remark)" still fits after it
     * within the title's maxWidth. Example: a maxWidth of 300 px and a suffix measuring 80 px
     * leave 220 px for the nickname. Nothing happens before a nickname is set or while the peer is
     * banned, so the banned title stays in place.
     */
    private fun refreshTitleWithLocalRemark() {
        if (uid.isEmpty() || nickName.isEmpty() || isBeBank) return
        val tvTitle = binding?.tvTitle ?: return
        val remarkKey = UserUtils.getRemarkKey(uid)
        val value = MmkvHelper.getString(remarkKey, "").orEmpty()
        if (value.isEmpty()) {
            tvTitle.text = nickName
            return
        }
        val suffix = "($value)"
        val suffixWidth = tvTitle.paint.measureText(suffix)
        val nickWidth = (tvTitle.maxWidth - suffixWidth).coerceAtLeast(0f)
        val prefix = TextUtils.ellipsize(
            nickName,
            tvTitle.paint,
            nickWidth,
            TextUtils.TruncateAt.END
        )
        tvTitle.text = "$prefix$suffix"
    }

    /**
     * Reports a peer validation outcome at most once per key. Known result codes are mapped to
     * readable messages and unknown codes are sent as they are. The report carries the route,
     * stored and message peers, plus the account and IM states at the time of reporting.
     */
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
                "imAccount" to IMClientManager.instance.IMAccount.orEmpty(),
                "dataManagerAccount" to check.dataManagerAccount,
                "conversationType" to check.conversationType,
                "conversationId" to expectedConversationId,
                "serverConversationId" to serverConversationId.orEmpty(),
                "routePeer" to expectedPeerUid,
                "storedPeer" to check.storedPeer,
                "messagePeer" to check.messagePeer,
                "messageSender" to check.messageSender,
                "messageReceiver" to check.messageReceiver,
                "imStatus" to IMClientManager.instance.IMStatusCode.name
            )
        )
    }

    /**
     * Asks the server for the conversation id with the peer through the global createConverastion
     * call and suspends until a callback resumes it. It returns null when no answer arrives within
     * 10 seconds; failures are handled by ConversationIdFailureCallback.
     */
    private suspend fun requestConversationIdForPeer(
        expectedPeerUid: String,
    ): String? {
        return withTimeoutOrNull(10000L) {
            suspendCancellableCoroutine<String?> { continuation ->
                getGlobalViewModels().createConverastion(
                    expectedPeerUid,
                    { continuation.resume(it.conversationId) },
                    ConversationIdFailureCallback(this@ChatActivity, expectedPeerUid, continuation)
                )
            }
        }
    }

    /**
     * Runs before the profile is written to the database. If hasSufficientSpace passes with 5,
     * nothing happens; otherwise the app cache is cleared and a warning shows if the check with 1
     * still fails. The write goes ahead either way.
     */
    private fun safeCreateMessageTable(context: android.content.Context) {
        if (StorageUtils.hasSufficientSpace(context, 5L)) {
            return
        }
        StorageUtils.clearAppCache(context)
        if (!StorageUtils.hasSufficientSpace(context, 1L)) {
            ToastUtils.show("您的设备存储空间不足，无法保存数据。请清理空间后重试。")
        }
    }

    /**
     * Marks a scroll as pending and posts the alignment to the list's queue, so it runs after the
     * current layout changes. The posted block gives up and clears both flags if the screen is
     * closing, if the binding now holds another list, or if the user started a drag after
     * scheduling.
     */
    private fun scheduleScrollToLatestMessage() {
        val recyclerView = binding?.recyclerView ?: run {
            bottomScrollPostPending = false
            bottomScrollNeedsRerun = false
            return
        }
        bottomScrollPostPending = true
        val dragGeneration = bottomScrollDragGeneration
        recyclerView.post {
            if (
                isFinishing ||
                isDestroyed ||
                binding?.recyclerView !== recyclerView ||
                dragGeneration != bottomScrollDragGeneration
            ) {
                bottomScrollPostPending = false
                bottomScrollNeedsRerun = false
                return@post
            }
            alignLatestMessageBeforeDraw(recyclerView, dragGeneration)
        }
    }

    /**
     * Sends an uploaded image only after the server check on remoteUrl passes. Glide then loads
     * the local file as a bitmap into ImageMessageTarget, which also receives the remote url. A
     * rejected or failed check closes the loading dialog after 500 ms and shows the failure toast.
     */
    private fun sendImageMessage(remoteUrl: String, filePath:String) {
        if (!canSend()) {
            return
        }

        viewModel.imageCheck(remoteUrl,{
            if (!isActivityAccountCurrent()) {
                return@imageCheck
            }
            if (it.pass == false) {
                binding?.chatInputLayout?.postDelayed({
                    dismissLoadingDialog()
                },500)
                ToastUtils.show(getString(com.bralazo.chat.R.string.module_chat_image_check_fail))
                return@imageCheck
            }
            Glide.with(this@ChatActivity)
                .asBitmap()
                .load(filePath)
                .into(ImageMessageTarget(this@ChatActivity, remoteUrl))
        },{
            binding?.chatInputLayout?.postDelayed({
                dismissLoadingDialog()
            },500)
            ToastUtils.show(getString(com.bralazo.chat.R.string.module_chat_image_check_fail))
        })


    }

    /**
     * Like sendMessage, but it skips canSend's block, mute, ban and delete checks, and it sends
     * through the presenter's log message path without a source.
     */
    private fun sendLogMessage() {
        if (!isActivityAccountCurrent()) {
            return
        }
        if (!chatDataStarted) {
            ToastUtils.show("会话准备中，请稍后")
            return
        }
        val content = binding?.chatInputLayout?.getInputText()?.text.toString()
        if (content.isEmpty()) {
            return
        }
        binding?.chatInputLayout?.getInputText()?.text?.clear()
        if (conversationId.trim().isNotEmpty()) {
            msgPresnter?.sendLogMessage(conversationId, uid,content)
            val imStatusCode = IMClientManager.instance.IMStatusCode
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showCenter(getString(com.bralazo.chat.R.string.msg_send_file_no_net))
            } else if (imStatusCode != com.solvimex.im.nim.IMStatusCode.LOGIN_SUCCESS) {
                IMClientManager.instance.ensureConnectionAsync("chat_send_log")
            }
        }
    }

    /**
     * Sends the typed text through the presenter together with source, then reacts to the
     * connection state: offline shows a toast, and an IM status other than LOGIN_SUCCESS triggers
     * a reconnect. The message is handed to the presenter in both cases.
     */
    internal fun sendMessage() {
        if (!canSend()) {
            return
        }
        val content = binding?.chatInputLayout?.getInputText()?.text.toString()
        if (content.isEmpty()) {
            return
        }
        binding?.chatInputLayout?.getInputText()?.text?.clear()
        if (conversationId.trim().isNotEmpty()) {
            msgPresnter?.sendTextMessage(conversationId, uid,content,source)
            val imStatusCode = IMClientManager.instance.IMStatusCode
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showCenter(getString(com.bralazo.chat.R.string.msg_send_file_no_net))
            } else if (imStatusCode != com.solvimex.im.nim.IMStatusCode.LOGIN_SUCCESS) {
                IMClientManager.instance.ensureConnectionAsync("chat_send_text")
            }
        }
    }

    /**
     * Resets every invitation control and then shows controls by role. A customer service peer
     * gets none, and a customer service account gets only the recharge invitation. For everyone
     * else, isMaster decides: a game buddy gets the recharge and room invitations plus an
     * eligibility check that may fade in the order invitation button; anyone else keeps the
     * invitation layout hidden.
     */
    private fun setInvitationView() {
        binding?.llInvitationLayout?.isVisible = false
        binding?.ivRoomEntryInvitation?.isVisible = false
        binding?.ivOrderInvitation?.apply {
            animate().cancel()
            alpha = 0f
            isInvisible = true
        }
        orderInvitationSkills = emptyList()

        if (ConversationUtils.isCustomerService(uid)) return

        if (ConversationUtils.isCustomerService(UserUtils.getUserInfo().uid)) {
            binding?.ivRoomEntryInvitation?.isVisible = false
            showRechargeInvitationView()
            return
        }

        viewModel.isMaster({ isMaster ->
            if (isMaster.isGameBuddy == true) {
                showRechargeInvitationView()
                binding?.ivRoomEntryInvitation?.isVisible = true
                binding?.ivRoomEntryInvitation?.clickWithTrigger {
                    PageJumpUtils.goH5InviteRoom(uid, UserUtils.getUserInfo().uid)
                }
                loadOrderInvitationEligibility(OrderInvitationVisibilityCallback(this))
            } else {
                binding?.llInvitationLayout?.isVisible = false
            }
        }, {
        })
    }

    private fun setListener() {
        binding?.apply {
            // Only the two listed accounts get the log-message button.
            if (UserUtils.getUserInfo().uid == "30005228"|| UserUtils.getUserInfo().uid == "26465365") {
                imgAttentionLog.isVisible = true

                updateToolbarTitleMaxWidth()
                imgAttentionLog.clickWithTrigger {
                    sendLogMessage()
                }
            }

            imgAttention.clickWithTrigger {
                openFriendApply()
            }
            chatInputLayout.resetInputPanelState()
            chatInputLayout.addLayoutListener()
            chatInputLayout.setToUid(uid)
            chatInputLayout.setInputViewModel(mInputViewModel)
            chatInputLayout.setGiftInputListener(object : InputLayout.GiftInputListener {
                override fun onGiftClick(giftBean: GiftBean?) {
                    // The gift goes to the peer alone, through the current conversation.
                    if (!canSend()) return

                    val uids = mutableListOf<String>()

                    uids.add(uid)
                    showLoading()
                    viewModel.sendGift(
                        giftBean?.giftId,
                        giftBean?.num,
                        uids,
                        conversationId,
                        GiftSendSuccessCallback(this@ChatActivity, this@apply),
                        GiftSendFailureCallback(this@ChatActivity)
                    )
                }

                override fun onHideSoft() {
                    chatInputLayout.hideSoftInput(false)
                }
            })
            chatInputLayout.setKeyBoardShowListener(ChatKeyboardShowListener(this, this@ChatActivity))
            chatInputLayout.setSelectImageListener(object : InputLayout.onSelectImageListener {
                override fun onOpenAlbum(remoteUrl: String, filePath: String) {
                    sendImageMessage(remoteUrl, filePath)
                }

                override fun onOpenCamera(remoteUrl: String, filePath: String) {
                    sendImageMessage(remoteUrl, filePath)
                }

                // An empty remoteUrl sends nothing; over schedules a bottom scroll 200 ms later.
                override fun onSendImage(remoteUrl: String, filePath: String, over: Boolean) {
                    if (!TextUtils.isEmpty(remoteUrl)) {
                        sendImageMessage(remoteUrl, filePath)
                    }
                    if (over) {
                        binding?.chatInputLayout?.postDelayed({
                            smartScrollToBottom()
                        }, 200)
                    }
                }
            })

            if (ConversationUtils.isCustomerService(uid)) {
                hideAppBar()
            }

            // Each offset change updates the pinned room shortcut, the status bar and the title
            // width.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
                onAppBarOffsetChanged(appBar, verticalOffset)
                updateToolbarTitleMaxWidth()
            })
        }

        // The input box keeps only this editor-action listener (it replaces InputLayout's), so the send action
        // sends here after the scroll; other actions return false for the editor's default handling.
        binding?.chatInputLayout?.getInputText()?.setOnEditorActionListener { v, actionId, event ->
            smartScrollToBottom()
            onEditorAction(v, actionId, event)
        }

        // When the signed-in user has invitable skills, More opens the order invitation dialog;
        // otherwise it opens the search page with this chat's source.
        binding?.llMore?.setOnClickListener {
            if (orderInvitationSkills.isNotEmpty()) {
                OrderInvitationDialogFragment.newInstance(
                    peerUserInfo ?: UserInfo(uid, nickName, null, avatarUrl),
                    orderInvitationSkills
                )
                    .show(supportFragmentManager, "OrderInvitationDialog")
                return@setOnClickListener
            }

            ARouter.getInstance()
                .build("/home/home_search_activity")
                .withString("params_page_name", "chat")
                .withString("params_source", source)
                .navigation()
        }

        adapter?.setOnItemClickListener(object : IMsgAdapterOnItemClickListeenr {

            override fun toReport() {
                ARouter.getInstance().build("/common/common_report_activity")
                    .withString("params_uid", uid)
                    .navigation()
            }

            // The card's inviter is filled in with the peer. orderNow goes straight to the pay
            // confirmation. Otherwise the invitation detail dialog opens, unless one with the same
            // tag already exists, and its order button leads to the same confirmation.
            override fun onOrderInvitationClick(
                payload: OrderInvitationPayload,
                orderNow: Boolean
            ) {
                if (!canSend()) return

                val resolved = payload.withInviter(
                    peerUserInfo ?: UserInfo(
                        uid = uid,
                        name = nickName,
                        avatar = avatarUrl,
                    )
                )
                if (orderNow) {
                    showPlaceOrderConfirmation(resolved)
                    return
                }

                val fragmentManager = supportFragmentManager
                val tag = "OrderInvitationConfirmDialog"
                if (fragmentManager.findFragmentByTag(tag) != null) return
                val fragment = OrderInvitationConfirmDialogFragment.newInstance(resolved)
                fragment.onOrderNow = { showPlaceOrderConfirmation(it) }
                fragment.show(fragmentManager, tag)
            }

            override fun onOrderInvitationAction(
                payload: OrderInvitationPayload,
                action: OrderInvitationAction
            ) {
                orderActionHandler.handle(payload, action)
            }

            // The click tip is sent to the peer only when neither side has blocked the other and
            // chat data has started. The recharge page opens regardless.
            override fun goReacharge(sendTips: Boolean) {
                if (sendTips) {
                    if (!beBlock && !block && isActivityAccountCurrent() && chatDataStarted) {
                        msgPresnter?.sendClickTipsMessage(
                            conversationId,
                            uid,
                            "对方已经点击您的充值邀请，正在进行充值…",
                            source
                        )
                    }
                }

                PageJumpUtils.goH5InviteRecharg()
            }

            // Refuses an empty room id and the room the user is already in. For any other room,
            // the current room is exited through ExitRoomEvent before navigating, with the peer as
            // the followed user.
            override fun joinRoom(roomId: String?, sendTips: Boolean) {
                if (TextUtils.isEmpty(roomId)) {
                    ToastUtils.show("暂无房间")
                    return
                }

                if (sendTips) {
                    if (!beBlock && !block && isActivityAccountCurrent() && chatDataStarted) {
                        msgPresnter?.sendClickTipsMessage(
                            conversationId,
                            uid,
                            "对方已经点击您的房间邀请，进入了房间…",
                            source
                        )
                    }
                }

                if (AppStringUtils.equals(roomId, LiveRoomHolder.getInstance().getRoomId())) {
                    ToastUtils.show("您已在房间中啦")
                    return
                }

                if (roomId != LiveRoomHolder.getInstance().getRoomId()) {
                    EventBus.getDefault().post(ExitRoomEvent(""))
                }

                roomId?.let {
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id", it)
                        .withString("params_room_follow_uid", uid)
                        .withString("params_room_follow_name", nickName)
                        .navigation()
                }
            }

            // A message of type "1" opens the peer's profile page using the adapter's sender.
            // Customer service chats never navigate.
            override fun onItemClick(position: Int, msg: IMKitMessage) {
                binding?.chatInputLayout?.hideSoftInput(false)

                if (ConversationUtils.isCustomerService(uid)) return

                if (adapter?.getItem(position)?.type.equals("1")) {
                    val user = adapter?.getFromUser()
                    if (user != null) {
                        ARouter.getInstance().build("/usercenter/userpage_activity")
                            .withString("params_page_source", "chat")
                            .withString("params_uid", user.uid)
                            .navigation()
                    }
                }
            }

            // Shows a copy bubble above the message; copying puts msg on the clipboard as plain
            // text.
            override fun onItemLongClick(anchorView: View, msg: String?) {
                XPopup.Builder(this@ChatActivity)
                    .hasShadowBg(false)
                    .isTouchThrough(true)
                    .isDestroyOnDismiss(true)
                    .atView(anchorView)
                    .popupPosition(PopupPosition.Top)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .asCustom(
                        MsgCustomBubbleAttachPopup(
                            this@ChatActivity, false,
                            {
                                try {
                                    val clipboardManager =
                                        anchorView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    val clipData = ClipData.newPlainText(
                                        "copy",
                                        msg
                                    )
                                    clipboardManager.setPrimaryClip(clipData)
                                    ToastUtils.show("复制成功")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, {

                            })
                    ).show()
            }

            override fun onItemRelastionClick(
                action: String?,
                qinYouId: String?,
                messageId: String?
            ) {
                // A null relation id or an unknown action does nothing. On success the relation
                // card takes the new status; a failure shows the server message.
                qinYouId?.run {
                    when (action) {
                        "accept" -> mRelationShipViewModel.accept(
                            uid, this, AcceptC2cStatus(this@ChatActivity, messageId.orEmpty()), ShowAcceptError
                        )

                        "refuse" -> mRelationShipViewModel.refuse(
                            uid, this, RefuseC2cStatus(this@ChatActivity, messageId.orEmpty()), ShowRefuseError
                        )

                        "refuseTerminate" -> mRelationShipViewModel.refuseTerminate(
                            this, RelationshipRefuseCallback(this@ChatActivity, messageId.orEmpty()), ShowRefuseTerminateError
                        )

                        "agreeTerminate" -> mRelationShipViewModel.agreeTerminate(
                            this, AgreeTerminateC2cStatus(this@ChatActivity, messageId.orEmpty()), ShowAgreeTerminateError
                        )
                    }
                }
            }

        })
    }

    /**
     * Customer service chats ignore offsets because their app bar is hidden. setStatusBar receives
     * true in night mode or at offset 0, which is fully expanded.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (ConversationUtils.isCustomerService(uid)) return
        latestAppBarOffset = verticalOffset
        updatePinnedHeaderForOffset(verticalOffset)
        setStatusBar(SKinManager.isNightMode() || verticalOffset == 0)
    }

    /**
     * Watches every global layout of the window and computes where the bottom of the message area
     * sits on screen. Only a shrink, meaning the bottom moves up, counts, and it scrolls to the
     * newest message only when the user last stopped at the bottom and is not dragging. Example: a
     * bottom of 1800 becoming 1100 as the keyboard opens scrolls; 1100 going back to 1800 does
     * not.
     */
    private fun softKeyboardListerer() {
        val decorView = window.decorView
        keyboardRootView = decorView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val recyclerView = binding?.recyclerView ?: return@OnGlobalLayoutListener
            if (recyclerView.height <= 0) return@OnGlobalLayoutListener

            val location = IntArray(2)
            recyclerView.getLocationOnScreen(location)
            val messageViewportBottomOnScreen = location[1] + messageViewportBottom(recyclerView)
            val previousBottom = lastMessageViewportBottomOnScreen
            lastMessageViewportBottomOnScreen = messageViewportBottomOnScreen

            // The visible message area shrank (e.g. the soft keyboard opened)
            if (previousBottom == null || messageViewportBottomOnScreen >= previousBottom) {
                return@OnGlobalLayoutListener
            }
            val atLatestMessage = followLatestOnViewportChange
            if (atLatestMessage && recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                smartScrollToBottom()
            }
        }
        keyboardLayoutListener = listener
        decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Opens the more-operations processor for the peer and flags the relationship for reload when
     * the user returns.
     */
    private fun onMoreClick(view: View?) {
        refresh = true
        (ARouter.getInstance().build("/other/processor_user_more_operation").withString(
            "params_uid",
            uid
        ).navigation(this@ChatActivity) as IUserMoreOperationProcessor)
            .showDialog(this@ChatActivity, uid, avatarUrl, nickName, true)
    }

    private fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_SEND) {
            sendMessage()
            return true
        }
        return false
    }

    /**
     * Pins the room shortcut only when the user card has a room id and its user is not
     * online-invisible. A tap in the same room only shows a toast. Otherwise it exits the current
     * room and opens this one, following the card's user unless that user is the signed-in
     * account.
     */
    private fun setRoomInfo(userCard: UserCardBean?) {
        val binding = binding ?: return
        val roomId = userCard?.roomInfo?.roomId
        val user = userCard?.user
        if (TextUtils.isEmpty(roomId) || user?.onlineInvisible() == true) {
            updateToolbarPin(false)
            return
        }
        updateToolbarPin(true)
        val roomInfo = userCard?.roomInfo ?: return
        binding.llCollapsedRoom.setOnClickListener {
            if (AppStringUtils.equals(roomInfo.roomId, LiveRoomHolder.getInstance().roomId)) {
                ToastUtils.show("您已在房间中啦")
                return@setOnClickListener
            }
            EventBus.getDefault().post(ExitRoomEvent(""))
            var uid = userCard.user?.uid
            var uName = userCard.user?.name

            if (uid == UserUtils.getUserInfo().uid) {
                uid = ""
                uName = ""
            }
            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                .withString("params_room_id", roomInfo.roomId)
                .withString("params_room_follow_uid", uid)
                .withString("params_room_follow_name", uName)
                .navigation()
        }
        GlideUtils.loadCircleImage(roomInfo.cover, binding.ivCollapsedRoom)
    }

    /**
     * Customer service chats shrink the title area to zero height and never show the banner.
     * Otherwise the banner and its spacer follow visible, and the pinned header height is
     * recomputed.
     */
    private fun setSkillBannerVisible(visible: Boolean) {
        val binding = binding ?: return
        val params = binding.toolBarUserTitle.layoutParams as CollapsingToolbarLayout.LayoutParams
        if (ConversationUtils.isCustomerService(uid)) {
            params.height = SizeUtils.dp2px(0f)
            binding.toolBarUserTitle.layoutParams = params
            return
        }
        binding.llBannerSkills.visibility = if (visible) View.VISIBLE else View.GONE
        binding.skillHeaderSpacer.visibility = if (visible) View.VISIBLE else View.GONE
        updatePinnedHeaderLayout()
    }

    private fun setupOrderInvitationClick() {
        // The click reads orderInvitationSkills and peerUserInfo at tap time, so later updates to
        // either are picked up.
        binding?.ivOrderInvitation?.clickWithTrigger {
            if (!canSend()) return@clickWithTrigger

            val peerUser = peerUserInfo ?: UserInfo(uid, nickName, null, avatarUrl)
            val dialog = OrderInvitationDialogFragment.newInstance(peerUser, orderInvitationSkills)
            dialog.show(supportFragmentManager, "OrderInvitationDialog")
        }
    }

    /**
     * Fills the card first and then the pinned room shortcut from the same bean.
     */
    internal fun setupUserCard(userCard: UserCardBean) {
        binding?.userCard?.let { userCardLayout ->
            userCardLayout.setUserCard(userCard)
            userCardLayout.layoutViews(userCard.user, source)
        }
        setRoomInfo(userCard)
    }

    /**
     * Whether the message at [targetPosition] (or the list content as a whole) reaches below the
     * visible message area, so the header has to collapse to show it.
     */
    internal fun shouldCollapseHeaderForLatestMessage(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        targetPosition: Int
    ): Boolean {
        // There are three cases: the target row is laid out but its bottom lies below the viewport
        // bottom; the target row is not laid out and comes after the last visible row; or the
        // whole content is taller than the viewport. Example: a viewport bottom of 700, paddingTop
        // 0 and a scroll range of 900 give true.
        if (recyclerView.height <= 0) return false
        val viewportBottom = messageViewportBottom(recyclerView)
        val targetView = layoutManager.findViewByPosition(targetPosition)
        if (targetView != null && layoutManager.getDecoratedBottom(targetView) > viewportBottom) {
            return true
        }
        if (targetView == null && layoutManager.findLastVisibleItemPosition() < targetPosition) {
            return true
        }
        return recyclerView.computeVerticalScrollRange() > viewportBottom - recyclerView.paddingTop
    }

    /**
     * Refuses invites that are already ordered (paid in the store, or at status 4 or higher),
     * invites without an id, any call while a payment is in flight, and a second copy of the
     * confirm dialog. The prompt quotes displayTotalPrice, and confirming starts
     * placeOrderFromInvitation.
     */
    internal fun showPlaceOrderConfirmation(payload: OrderInvitationPayload) {
        if (OrderInvitationStatusStore.isPaid(payload.inviteId) || (payload.ordersInfo?.status ?: 0) >= 4) {
            ToastUtils.show("订单已下单")
            return
        }
        if (payload.inviteId.isNullOrBlank() || placingInvitationOrder
            || supportFragmentManager.findFragmentByTag("PlaceOrderInvitationConfirm") != null
        ) {
            return
        }
        val dialog = CommDialog.newInstance()
        dialog.setListener(
            "提示",
            "是否消费" + payload.displayTotalPrice() + "钻石进行下单？",
            null,
            { placeOrderFromInvitation(payload) }
        )
        dialog.show(supportFragmentManager, "PlaceOrderInvitationConfirm")
    }

    /**
     * Shows the recharge invitation bar. Its button checks canSend and then sends an invitation
     * message at most once per 10 seconds of wall-clock time.
     */
    private fun showRechargeInvitationView() {
        val recyclerView = binding?.recyclerView
        val rechargeInvitationView = binding?.llRechargeInvitation
        // Keep the latest message in view when the bar appears while the list sits at the bottom
        val shouldScroll = rechargeInvitationView != null
                && rechargeInvitationView.visibility != View.VISIBLE
                && recyclerView != null
                && recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING
                && (bottomScrollPostPending || isLatestMessageVisible(recyclerView))
        rechargeInvitationView?.visibility = View.VISIBLE
        if (shouldScroll) {
            smartScrollToBottom()
        }
        binding?.ivRechargeInvitation?.clickWithTrigger {
            if (!canSend()) return@clickWithTrigger
            if (System.currentTimeMillis() - lastInvaterTime < 10000L) {
                ToastUtils.show("您邀请的太频繁了，请稍后再试")
                return@clickWithTrigger
            }
            lastInvaterTime = System.currentTimeMillis()
            msgPresnter?.senRechargeInvitationMessage(conversationId, uid, source)
        }
    }

    /**
     * Entry point for all auto-scrolls. It turns on follow mode so that later viewport shrinks
     * keep following, and it merges calls: while an alignment is pending, a call only marks it for
     * a rerun instead of posting again.
     */
    internal fun smartScrollToBottom() {
        followLatestOnViewportChange = true
        if (bottomScrollPostPending) {
            bottomScrollNeedsRerun = true
            return
        }
        scheduleScrollToLatestMessage()
    }

    /**
     * Starts chat data once per screen after the conversation is verified. The time since entry is
     * measured, and a start 300 ms or more after entry is reported with the wait and check times.
     * History then loads. Two fixed conversation ids hide the banner and More; the app switch
     * loads the profile without skills; otherwise skills load first and then the profile. Block
     * info loads in every case.
     */
    private fun startChatDataAfterPeerValidated() {
        if (chatDataStarted || !isActivityAccountCurrent()) return
        chatDataStarted = true
        val readyMs = SystemClock.elapsedRealtime() - chatEntryStartedAt
        if (readyMs >= 300L) {
            IMAccountDataDiagnostics.reportTransport(
                "p2p_chat_ready_slow",
                mapOf(
                    "account" to activityAccountUid,
                    "conversation_id" to conversationId,
                    "ready_ms" to readyMs.toString(),
                    "database_wait_ms" to databaseWaitMs.toString(),
                    "route_check_ms" to routeCheckMs.toString(),
                )
            )
        }
        msgPresnter?.loadHistory(conversationId, uid)
        if (conversationId == "a0000003"
            || conversationId == "a0000001"
        ) {
            setSkillBannerVisible(false)
            val llMore = binding?.llMore
            llMore?.visibility = View.GONE
            updateToolbarTitleMaxWidth()
        } else if (AppSwitchConfig.switch) {
            setSkillBannerVisible(false)
            loadData()
        } else {
            initSkill()
        }
        lookBlockInfo()
    }

    /**
     * Runs the peer check on IO and acts on the resulting state, with only one validation job at a
     * time. The conversation, peer and account are snapshotted first and checked again after every
     * suspension, so a result is never applied to a changed screen. NOT_READY waits 200 ms and
     * restarts from the finally block, giving up after 100 retries. Repairable states fetch the
     * server id, ensure a single chat session and switch to it. Foreign data and a type mismatch
     * report the problem and close the screen.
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
                val routeCheckStartedAt = SystemClock.elapsedRealtime()
                val check = withContext(Dispatchers.IO) {
                    checkConversationPeer(expectedConversationId, expectedPeerUid, expectedAccount)
                }
                routeCheckMs = SystemClock.elapsedRealtime() - routeCheckStartedAt
                if (!isPeerValidationContextCurrent(expectedConversationId, expectedPeerUid, expectedAccount)) {
                    return@launch
                }
                when (check.state) {
                    ConversationPeerState.CONSISTENT -> {
                        peerValidationRetryCount = 0
                        startChatDataAfterPeerValidated()
                    }

                    ConversationPeerState.NOT_READY -> {
                        // The counter survives restarts because each retry runs as a new coroutine
                        // that reads the same field.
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
                        delay(PEER_VALIDATION_RETRY_DELAY_MS)
                        // The restart happens in finally, after peerValidationJob is cleared, so
                        // the new call is not stopped by its own isActive check.
                        retryScheduled = true
                    }

                    ConversationPeerState.MISSING,
                    ConversationPeerState.EMPTY_PEER,
                    ConversationPeerState.MISMATCH -> {
                        Log.e(TAG, "conversation peer needs repair conversationId=$expectedConversationId routeUid=$expectedPeerUid storedPeer=${check.storedPeer} source=$source")
                        val serverConversationId = requestConversationIdForPeer(expectedPeerUid)
                        if (!isPeerValidationContextCurrent(expectedConversationId, expectedPeerUid, expectedAccount)) {
                            return@launch
                        }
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
                        // The session is ensured under the server's id, which may differ from the
                        // route's conversation id.
                        val repaired = ConversationManager.ensureSingleChatSession(
                            serverConversationId,
                            expectedPeerUid,
                            expectedAccount
                        )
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
                        // From here on the screen uses the server's id, and the retention
                        // registration moves with it.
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
                // Cleared first so the recursive startChatDataOnce call below finds no active job.
                // A cancellation during the delay, as in onDestroy, leaves retryScheduled false
                // and ends the loop.
                peerValidationJob = null
                // After a completed retry delay, validation starts over for the same context.
                if (retryScheduled && isPeerValidationContextCurrent(expectedConversationId, expectedPeerUid, expectedAccount)) {
                    startChatDataOnce()
                }
            }
        }
    }

    /**
     * Moves the retention registration to the current conversationId: the old id leaves if there
     * is one, and the new id enters unless it is empty. Calling with the same id does nothing.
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

    /**
     * The shortcut is GONE without a pinned room, VISIBLE while the header is collapsed, and
     * INVISIBLE while expanded, so it keeps its space. Only an actual change touches the live
     * animation, which starts when the shortcut shows collapsed and stops otherwise; in night mode
     * its drawable is first reloaded from resources. The title width is recomputed in every case.
     */
    private fun updateCollapsedRoomVisibility(isRoomCollapsed: Boolean) {
        val binding = binding ?: return
        val newVisibility = when {
            !hasPinnedRoom -> View.GONE
            isRoomCollapsed -> View.VISIBLE
            else -> View.INVISIBLE
        }
        if (binding.llCollapsedRoom.visibility == newVisibility) {
            updateToolbarTitleMaxWidth()
            return
        }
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

    /**
     * When disabled, the button is made transparent and invisible. When enabled, its click is set
     * up and it fades from 0 to 1 over 180 ms. Any running animation is cancelled first, so an
     * earlier fade cannot override a hide.
     */
    internal fun updateOrderInvitationVisibility(enabled: Boolean) {
        val binding = binding ?: return
        binding.ivOrderInvitation.apply {
            animate().cancel()
            if (!enabled) {
                alpha = 0f
                visibility = View.INVISIBLE
                return
            }

            setupOrderInvitationClick()
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(180L)
                .start()
        }
    }

    /**
     * Passes the ban and delete flags to the input layout. It then builds a UserBean for this
     * conversation, with the ban stored as 1 or 0, and writes it on the lifecycle scope with the
     * profile generation after the storage check.
     */
    private fun updateDBUser(user: UserInfo?, profileSession: Long?) {
        if (!isActivityAccountCurrent()) return
        binding?.chatInputLayout?.setBan(user?.isBan == true)
        binding?.chatInputLayout?.setIsDelete(user?.delete == true)
        user?.let { user ->
            val userBean = UserBean.copyFromUserBean2(
                conversationId,
                user.uid,
                user.name ?: "",
                user.avatar ?: "",
                user.isDynamicAvatar ?: false,
                user.sex,
                if (user.isBan == true) 1 else 0,
                user.label
            )
            safeCreateMessageTable(this@ChatActivity)
            lifecycleScope.launch {
                updateDbUser(
                    this@ChatActivity,
                    userBean,
                    profileSession
                )
            }
        }
    }

    /**
     * The header is 90 dp tall while the skill banner is visible and 0 otherwise, and always 0 for
     * customer service. The last offset is then re-applied, because the collapse range changes
     * with the height.
     */
    private fun updatePinnedHeaderLayout() {
        val binding = binding ?: return
        val layoutParams =
            binding.headerContainer.layoutParams as CollapsingToolbarLayout.LayoutParams
        if (ConversationUtils.isCustomerService(uid)) {
            layoutParams.height = SizeUtils.dp2px(0f)
            binding.headerContainer.layoutParams = layoutParams
            return
        }
        val bannerVisible = binding.llBannerSkills.visibility == View.VISIBLE
        binding.skillHeaderSpacer.visibility = if (bannerVisible) View.VISIBLE else View.GONE
        layoutParams.height = SizeUtils.dp2px(if (bannerVisible) 90f else 0f)
        binding.headerContainer.layoutParams = layoutParams
        binding.appBarLayout.requestLayout()
        updatePinnedHeaderForOffset(latestAppBarOffset)
    }

    /**
     * Collapsed means the offset reaches the full scroll range; a range of 0 never counts as
     * collapsed.
     */
    private fun updatePinnedHeaderForOffset(verticalOffset: Int) {
        val binding = binding ?: return
        val collapsedScrollRange = binding.appBarLayout.totalScrollRange
        val collapsed =
            collapsedScrollRange > 0 && abs(verticalOffset) >= collapsedScrollRange
        updateCollapsedRoomVisibility(hasPinnedRoom && collapsed)
        binding.llBannerSkills.translationY = 0f
    }

    private fun updateToolbarPin(shouldPin: Boolean) {
        hasPinnedRoom = shouldPin && !ConversationUtils.isCustomerService(uid)
        updatePinnedHeaderLayout()
    }

    /**
     * Posted so that it runs after layout, once widths are measured. The title block is centered,
     * so its room is twice the smaller distance from the center to either side area, with each
     * side kept 8 dp away. Example: a 1000 px bar, a left area ending at 150 px, a right area
     * starting at 800 px and 8 dp as 24 px give 2 × min(500 − 174, 776 − 500) = 552. Subtracting a
     * 40 px icon and a 60 px suffix leaves 452 for the title.
     */
    private fun updateToolbarTitleMaxWidth() {
        val binding = binding ?: return
        val toolbar = binding.rlTitleBar
        toolbar.post {
            val currentBinding = binding ?: return@post
            val titleBar = currentBinding.rlTitleBar
            if (titleBar.width <= 0) return@post
            val safeMargin = SizeUtils.dp2px(8f)
            val centerX = titleBar.width / 2
            val leftLimit = currentBinding.titleLeftArea.right + safeMargin
            val rightLimit = currentBinding.titleRightArea.left - safeMargin
            val titleLimit = (minOf(centerX - leftLimit, rightLimit - centerX) * 2)
                .coerceAtLeast(0)
            val iconSpace = if (currentBinding.titleIcon.visibility != View.GONE) {
                val iconLayoutParams =
                    currentBinding.titleIcon.layoutParams as LinearLayout.LayoutParams
                currentBinding.titleIcon.measuredWidth + iconLayoutParams.marginStart
            } else {
                0
            }
            val textWidth = currentBinding.tvTitleSuffix.paint
                .measureText(currentBinding.tvTitleSuffix.text?.toString().orEmpty())
                .toInt()
            val chatInfoMaxWidth = (titleLimit - iconSpace - textWidth)
                .coerceAtLeast(0)
            currentBinding.tvTitle.maxWidth = chatInfoMaxWidth
            refreshTitleWithLocalRemark()
        }
    }

    /**
     * Called from init and from every onResume. It closes the screen if the account has changed,
     * and only pings the connection once chat data has started. Otherwise, unless a wait is
     * already running, it checks the login and waits up to 20 s for the IM data to be readable
     * before peer validation. A timeout is reported and shows a toast but keeps the screen open,
     * so the next onResume tries again.
     */
    private fun waitForCurrentImAccount() {
        if (!isActivityAccountCurrent()) {
            finish()
            return
        }
        if (chatDataStarted) {
            IMClientManager.instance
                .ensureConnectionAsync("chat_activity_ready_foreground")
            return
        }
        if (accountReadyJob?.isActive == true) return
        checkMessageLogin()
        accountReadyJob = lifecycleScope.launch {
            val startedAt = SystemClock.elapsedRealtime()
            val ready = withTimeoutOrNull(20000L) {
                waitForCurrentImAccountReady()
            } ?: false
            databaseWaitMs = SystemClock.elapsedRealtime() - startedAt
            if (!ready) {
                if (!isActivityAccountCurrent()) {
                    finish()
                    return@launch
                }
                IMAccountDataDiagnostics.reportTransport(
                    "chat_activity_im_wait_timeout",
                    mapOf(
                        "activity_account" to activityAccountUid,
                        "im_account" to IMClientManager.instance.IMAccount.orEmpty(),
                        "im_status" to IMClientManager.instance.IMStatusCode.name
                    )
                )
                ToastUtils.showCenter(getString(R.string.msg_no_connect))
                return@launch
            }
            startChatDataOnce()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBannedPromptEvent(event: BannedPromptEvent) {
        // Only events for the signed-in user change the mute tip, and only the types muted and
        // unMuted are handled.
        if (event.uid != UserUtils.getUserInfo().uid) return
        when (event.type) {
            "muted" -> binding?.chatInputLayout?.setMuteTips(true, event.content)
            "unMuted" -> binding?.chatInputLayout?.setMuteTips(false, event.content)
        }
    }

    /**
     * The order matters: injection fills the route fields, and activityAccountUid must be captured
     * before init, which reads both. If init closes the screen, the keyboard and click listeners
     * are never set up.
     */
    override fun onCreated() {
        // Android 9: hardware-accelerated window with a software-rendered decor view
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
            window.decorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        statusBarDarkModeSkin()
        //注入
        ARouter.getInstance().inject(this)
        ChatRetentionManager.install(application)

        activityAccountUid = UserUtils.getUserInfo().uid
        if (!init()) return
        softKeyboardListerer()
        setListener()
    }

    /**
     * The registered id is read before uid and conversationId are cleared. Retention leaves first,
     * and onChatClosed runs after super.onDestroy with the saved id. The keyboard listener is
     * removed only if its observer is still alive, and both jobs are cancelled so that no wait or
     * validation step runs afterwards.
     */
    override fun onDestroy() {
        val registeredConversationId = retentionRegisteredConversationId
        registeredConversationId.takeIf { it.isNotEmpty() }?.let { conversationId ->
            ChatRetentionActiveConversations.leave(activityAccountUid, conversationId)
            retentionRegisteredConversationId = ""
        }
        dismissLoadingDialog()
        binding?.chatInputLayout?.removeLayoutListener()
        keyboardLayoutListener?.let { listener ->
            keyboardRootView?.viewTreeObserver?.let { observer ->
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(listener)
                }
            }
        }
        keyboardLayoutListener = null
        keyboardRootView = null
        accountReadyJob?.cancel()
        accountReadyJob = null
        peerValidationJob?.cancel()
        peerValidationJob = null
        msgPresnter?.destroy()
        msgPresnter?.clear()
        uid = ""
        conversationId = ""
        msgPresnter = null
        mSkillsInfo?.clear()
        mSkillsInfo = null
        super.onDestroy()
        registeredConversationId.takeIf { it.isNotEmpty() }?.let { conversationId ->
            ChatRetentionManager.onChatClosed(activityAccountUid, conversationId)
        }

    }

    /**
     * Marks the conversation as not visible before calling super, then stops audio playback and
     * resets the input panel.
     */
    override fun onPause() {
        isChatPageResumed = false
        msgPresnter?.setConversationVisible(false)
        super.onPause()
        AudioPlayer.getInstance().stopPlay()
        binding?.chatInputLayout?.resetInputPanelState()
    }

    /**
     * Closes a screen left open under another account. Otherwise it marks the conversation
     * visible, forces an order status refresh once data has started, restarts the IM wait,
     * refreshes the friend icons and the title, and reloads the relationship after the more dialog
     * or while a user page activity is running. Read receipts and an unread event for this account
     * go out only once chat data has started.
     */
    override fun onResume() {
        super.onResume()
        if (!isActivityAccountCurrent()) {
            Log.w(TAG, "finish stale ChatActivity owner=$activityAccountUid current=${UserUtils.getUserInfo().uid}")
            finish()
            return
        }
        isChatPageResumed = true
        ChatRetentionManager.request()
        if (chatDataStarted) {
            refreshOrderInvitationStatuses(force = true)
        }
        msgPresnter?.setConversationVisible(true)
        waitForCurrentImAccount()
        refreshFriendEntryVisibility()
        refreshTitleWithLocalRemark()
        // When the app duration reported by AppUtils is below 2 and isLoaded is set, the login is
        // checked again and history reloads.
        if (AppUtils.getAppDurationTime() < 2 && isLoaded) {
            checkMessageLogin()
            msgPresnter?.loadHistory(conversationId, uid)
        }
        val result =
            RunningActivityManager.isActivityRunning("cn.calravio.usercenter.activity.UserPageActivity")
        if (refresh || result) {
            refresh = false
            getRelationship()
        }
        if (chatDataStarted && !TextUtils.isEmpty(conversationId)) {
            msgPresnter?.sendReadAllMsg()
            EventBus.getDefault().post(
                ConversationUnReadEvent(
                    conversationId,
                    accountUid = activityAccountUid
                )
            )
        }


    }

    /**
     * EventBus delivery runs only between onStart and onStop; onResume redraws the title from
     * storage in any case.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
        // A saved user-card route is dropped whenever the screen stops, so it cannot apply to a
        // later chat screen.
        MmkvHelper.remove(Constants.PARAMS_USER_CARD_INFO)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRemarkChanged(event: UserRemarkChangedEvent) {
        // Only a remark change made by this account for this peer redraws the title.
        if (event.accountUid == activityAccountUid && event.targetUid == uid) {
            refreshTitleWithLocalRemark()
        }
    }
}
