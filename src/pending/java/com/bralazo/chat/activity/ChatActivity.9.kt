package com.bralazo.chat.activity

import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.bralazo.chat.event.ConversationUnReadEvent
import com.bralazo.chat.presenter.MessagePresenter
import com.bralazo.chat.utils.ChatRetentionManager
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.data.ChatRetentionActiveConversations
import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.entity.BannedPromptEvent
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_chat/chat_activity")
class ChatActivity : BaseActivity<ModuleChatActivityChatBinding>() {
    internal val TAG = this.javaClass.simpleName

    @Autowired(name = "params_uid")
    @JvmField
    var uid: String = ""

    @Autowired(name = "params_conversation_id")
    @JvmField
    var conversationId: String = ""

    private var retentionRegisteredConversationId: String = ""
    var avatarUrl: String = ""
        private set

    internal var activityAccountUid: String = ""

    internal var chatDataStarted = false

    internal var msgPresnter: MessagePresenter? = null

    private var mSkillsInfo: MutableList<SkillInfoBean>? = null

    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var keyboardRootView: View? = null

    override val mLayoutId: Int = R.layout.module_chat_activity_chat

    internal fun updateOrderInvitationVisibility(enabled: Boolean) {
        val binding = binding ?: return
        binding.ivOrderInvitation.apply {
            // Cancelling first stops a running fade from overriding the new state.
            animate().cancel()
            if (!enabled) {
                alpha = 0f
                // INVISIBLE rather than GONE keeps the icon's layout space.
                visibility = View.INVISIBLE
                return
            }

            setupOrderInvitationClick()
            // Alpha is reset so each enable fades in from fully transparent, even after a fade was
            // cut short.
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(180L)
                .start()
        }
    }

    private fun updateDBUser(user: UserInfo?, profileSession: Long?) {
        // Profile results that arrive after an account switch are dropped.
        if (!isActivityAccountCurrent()) return
        // A null user clears both the ban and delete states.
        binding?.inputLayout?.setBan(user?.isBan == true)
        binding?.inputLayout?.setIsDelete(user?.delete == true)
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
                updateDbUserRecord(
                    userBean,
                    this@ChatActivity,
                    profileSession
                )
            }
        }
    }

    private var accountReadyJob: Job? = null

    private var isChatPageResumed: Boolean = false

    internal var isLoaded = false

    private fun updatePinnedHeaderLayout() {
        val binding = binding ?: return
        val layoutParams =
            binding.headerContainer.layoutParams as CollapsingToolbarLayout.LayoutParams
        if (ConversationUtils.isCustomerService(uid)) {
            // Customer-service chats never reserve header space and never pin the room (see
            // updateToolbarPin).
            layoutParams.height = SizeUtils.dp2px(0f)
            binding.headerContainer.layoutParams = layoutParams
            return
        }
        val bannerVisible = binding.llBannerSkills.visibility == View.VISIBLE
        binding.skillHeaderSpacer.visibility = if (bannerVisible) View.VISIBLE else View.GONE
        layoutParams.height = SizeUtils.dp2px(if (bannerVisible) 90f else 0f)
        binding.headerContainer.layoutParams = layoutParams
        binding.appBarLayout.requestLayout()
        // Changing the header height changes totalScrollRange, so the collapsed state is
        // re-derived from the last known offset.
        updatePinnedHeaderForOffset(latestAppBarOffset)
    }

    private var hasPinnedRoom: Boolean = false
    private var latestAppBarOffset: Int = 0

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

    private fun updateToolbarTitleMaxWidth() {
        val binding = binding ?: return
        val toolbar = binding.rlTitleBar
        // This is posted so widths are read after layout. A zero width means the title bar is not
        // laid out yet, and the pass is skipped.
        toolbar.post {
            val currentBinding = binding ?: return@post
            val titleBar = currentBinding.rlTitleBar
            if (titleBar.width <= 0) return@post
            val safeMargin = SizeUtils.dp2px(8f)
            val centerX = titleBar.width / 2
            val leftLimit = currentBinding.titleLeftArea.right + safeMargin
            val rightLimit = currentBinding.titleRightArea.left - safeMargin
            // The title stays centered by using twice the smaller gap from the center to either
            // side area. For example, with width 400, left area ending at 60, right area starting
            // at 320 and an 8 margin, the gaps are 132 and 112, so the limit is 224.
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
            // The icon and the suffix text share the centered limit, so the title gets what
            // remains, floored at 0.
            val chatInfoMaxWidth = (titleLimit - iconSpace - textWidth)
                .coerceAtLeast(0)
            currentBinding.tvTitle.maxWidth = chatInfoMaxWidth
            refreshTitleWithLocalRemark()
        }
    }

    private var databaseWaitMs: Long = 0L

    private var peerValidationJob: Job? = null

    private fun waitForCurrentImAccount() {
        // The page belongs to the account captured in onCreated. If another account is now signed
        // in, the page closes.
        if (!isActivityAccountCurrent()) {
            finish()
            return
        }
        // Once chat data has started, a return to the foreground only re-ensures the connection.
        if (chatDataStarted) {
            IMClientManager.getInstance()
                .ensureConnectionAsync("chat_activity_ready_foreground")
            return
        }
        // This prevents a second wait while one is still pending.
        if (accountReadyJob?.isActive == true) return
        checkMessageLogin()
        accountReadyJob = lifecycleScope.launch {
            val startedAt = SystemClock.elapsedRealtime()
            // The result is false both on the 20 s timeout and when the wait itself reports not
            // ready.
            val ready = withTimeoutOrNull(20000L) {
                awaitImAccountReady(this@ChatActivity)
            } ?: false
            databaseWaitMs = SystemClock.elapsedRealtime() - startedAt
            // chatDataStarted stays false here, so the next onResume tries again.
            if (!ready) {
                // If the account changed during the wait, the page closes without reporting or
                // showing a toast.
                if (!isActivityAccountCurrent()) {
                    finish()
                    return@launch
                }
                IMAccountDataDiagnostics.reportTransport(
                    "chat_activity_im_wait_timeout",
                    mapOf(
                        "activity_account" to activityAccountUid,
                        "im_account" to IMClientManager.getInstance().getIMAccount().orEmpty(),
                        "im_status" to IMClientManager.getInstance().getIMStatusCode().name
                    )
                )
                ToastUtils.showCenter(getString(R.string.msg_no_connect))
                return@launch
            }
            startChatDataOnce()
        }
    }

    private var refresh = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBannedPromptEvent(event: BannedPromptEvent) {
        // Only prompts for the signed-in user are handled. Types other than muted and unMuted are
        // ignored.
        if (event.uid != UserUtils.getUserInfo().uid) return
        when (event.type) {
            "muted" -> binding?.inputLayout?.setMuteTips(true, event.content)
            "unMuted" -> binding?.inputLayout?.setMuteTips(false, event.content)
        }
    }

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

        // This is captured once. Every later isActivityAccountCurrent check compares against this
        // value.
        activityAccountUid = UserUtils.getUserInfo().uid
        if (!init()) return
        softKeyboardListerer()
        setListener()
    }

    override fun onDestroy() {
        // The id is captured before it is reset so onChatClosed can still use it after
        // super.onDestroy(). leave() runs first, before any teardown, and an empty id means
        // nothing was registered.
        val registeredConversationId = retentionRegisteredConversationId
        registeredConversationId.takeIf { it.isNotEmpty() }?.let { conversationId ->
            ChatRetentionActiveConversations.leave(activityAccountUid, conversationId)
            retentionRegisteredConversationId = ""
        }
        dismissLoadingDialog()
        binding?.inputLayout?.removeLayoutListener()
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
        // This runs after super.onDestroy(), with the id captured at the start, because the field
        // was already reset above.
        registeredConversationId.takeIf { it.isNotEmpty() }?.let { conversationId ->
            ChatRetentionManager.onChatClosed(activityAccountUid, conversationId)
        }

    }

    override fun onPause() {
        // The page is marked hidden before super.onPause, so the presenter stops treating the
        // conversation as visible first.
        isChatPageResumed = false
        msgPresnter?.setConversationVisible(false)
        super.onPause()
        AudioPlayer.getInstance().stopPlay()
        binding?.inputLayout?.resetInputPanelState()
    }

    override fun onResume() {
        super.onResume()
        // The stale-account check comes first, so nothing below runs for a page owned by another
        // account.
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
        if (AppUtils.getAppDurationTime() < 2 && isLoaded) {
            checkMessageLogin()
            msgPresnter?.loadHistory(conversationId, uid)
        }
        val result =
            RunningActivityManager.isActivityRunning("cn.calravio.usercenter.activity.UserPageActivity")
        if (refresh || result) {
            // The flag is cleared before reloading, so each request triggers one relationship
            // fetch.
            refresh = false
            getRelationship()
        }
        // Read receipts and the unread event are sent only after chat data has started and a
        // conversation id exists.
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

}
