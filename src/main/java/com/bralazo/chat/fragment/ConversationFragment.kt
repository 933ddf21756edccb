package com.bralazo.chat.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.R
import com.bralazo.chat.adapter.ConversationAdaper
import com.bralazo.chat.data.DelOrdersMessage
import com.bralazo.chat.databinding.ModuleChatFragmentConversationBinding
import com.bralazo.chat.dialog.ConveresaionStausDialogFragment
import com.bralazo.chat.event.ConversationUnReadEvent
import com.bralazo.chat.listenter.IConversationSlideOnItemListener
import com.bralazo.chat.presenter.ConversationPresenter
import com.bralazo.chat.utils.ConversationUtils
import com.bralazo.chat.viewmodel.ConversationViewModel
import com.solvimex.im.nim.core.conversation.ConvUserAttribute
import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.utils.profilePeerUid
import com.solvimex.im.nim.core.IMCoreKitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 消息页：the conversation list of the signed-in account with unread counts. A tap opens the chat
 * (or a fixed entry's page), a long press or the slide menu deletes, the slide menu also pins.
 */
class ConversationFragment(
    private val mLayoutId: Int = R.layout.module_chat_fragment_conversation
) : DataBindingFragment<ModuleChatFragmentConversationBinding>() {

    companion object {
        fun newInstance() = ConversationFragment()
    }

    private val conversationViewModel: ConversationViewModel by viewModel()
    private var adapter: ConversationAdaper? = null
    internal var prestener: ConversationPresenter? = null

    /** Set while a chat is being opened, so a second tap is ignored until it is done. */
    internal var isEnteringChat = false

    /** The account the list was loaded for. */
    internal var presenterAccountUid: String = ""
        private set

    /** Bumped by every reload and account change; a pending action checks it is still current. */
    private var actionGeneration = 0L
    internal var syncGeneration = 0L
    internal var syncInFlightAccount: String? = null
    private var syncTimeoutJob: Job? = null
    private var notificationTipClosed = false

    override fun getMLayoutId(): Int = mLayoutId

    override fun onCreated() {
        presenterAccountUid = UserUtils.getUserInfo().uid
        val adapter = ConversationAdaper { presenterAccountUid }
        this.adapter = adapter
        prestener = ConversationPresenter(adapter, lifecycleScope).also {
            it.setConversationViewModel(conversationViewModel)
        }
        adapter.setConversationOnItemListener(ConversationItemListener(this))
        adapter.setConversationSlideOnItemListener(object : IConversationSlideOnItemListener {
            override fun onItemPinnedClick(uConversation: UkiConversation) {
                val conversationId = uConversation.imConversation.conversationId
                ConversationUtils.setConversationPinnedMap(
                    conversationId,
                    !ConversationUtils.isPinned(conversationId)
                ) {
                    prestener?.sortConversationList()
                    prestener?.let { p -> adapter.onDataSourceChanged(ArrayList(p.conversationsCache)) }
                }
            }

            override fun onItemDeleteClick(uConversation: UkiConversation) {
                deleteConversation(uConversation)
            }

            override fun onHideEmptyView(isHid: Boolean) {
                showEmpty(!isHid, "slide")
            }
        })
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            smartRefreshLayout.setOnRefreshListener { loadLocalConversations() }
            smartRefreshLayout.setEnableLoadMore(false)
            ivOpen.setOnClickListener { openNotificationSettings() }
            imgClose.setOnClickListener {
                notificationTipClosed = true
                llMessageNotification.visibility = View.GONE
            }
        }
    }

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
    }

    override fun onResume() {
        super.onResume()
        prestener?.profileRefreshActive = true
        val uid = UserUtils.getUserInfo().uid
        if (uid != presenterAccountUid) {
            presenterAccountUid = uid
            actionGeneration++
        }
        binding?.llMessageNotification?.visibility =
            if (notificationTipClosed || NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        loadLocalConversations()
    }

    override fun onPause() {
        prestener?.profileRefreshActive = false
        super.onPause()
    }

    override fun onDestroyView() {
        syncTimeoutJob?.cancel()
        prestener?.destroy()
        prestener = null
        super.onDestroyView()
    }

    /**
     * Reloads the list from the local IM store. A sync still running after 120 s is given up and
     * the list reloaded (see syncMessagesTimeout).
     */
    internal fun loadLocalConversations() {
        val account = UserUtils.getUserInfo().uid
        val generation = ++syncGeneration
        actionGeneration++
        syncInFlightAccount = account
        syncTimeoutJob?.cancel()
        syncTimeoutJob = viewLifecycleOwner.lifecycleScope.launch {
            syncMessagesTimeout(generation, this@ConversationFragment, account)
        }
        prestener?.loadConversationData { _ ->
            if (generation == syncGeneration) {
                syncInFlightAccount = null
                syncTimeoutJob?.cancel()
            }
            binding?.smartRefreshLayout?.finishRefresh()
            val empty = shouldShowConversationEmpty()
            showEmpty(empty, "load")
            if (!empty) {
                viewLifecycleOwner.lifecycleScope.launch { getUseronline() }
            }
        }
    }

    /** The server's conversation id with targetUid; null on failure or after 10 s. */
    internal suspend fun requestConversationIdForPeer(targetUid: String?, form: String?): String? {
        if (targetUid.isNullOrBlank()) return null
        return withTimeoutOrNull(10000L) {
            suspendCancellableCoroutine<String?> { continuation ->
                conversationViewModel.createConversation(
                    anotherId = targetUid,
                    extra = form,
                    success = { continuation.resume(it.conversationId) },
                    error = { if (continuation.isActive) continuation.resume(null) }
                )
            }
        }
    }

    /**
     * conversationId when the account has it stored as its P2P conversation with targetUid,
     * otherwise one requested from the server.
     */
    internal suspend fun resolveConversationRoute(
        conversationId: String,
        targetUid: String?,
        accountUid: String,
        form: String?
    ): String? {
        val stored = conversationId.isNotBlank() && !targetUid.isNullOrBlank() && withContext(Dispatchers.IO) {
            IMCoreKitManager.instance.imDataManager
                ?.takeIf { it.checkAccountAvailable(accountUid, false) }
                ?.hasPersistedP2PConversationBlock(conversationId, targetUid, accountUid) == true
        }
        return if (stored) conversationId else requestConversationIdForPeer(targetUid, form)
    }

    internal fun isPresenterAccountCurrent(accountUid: String): Boolean =
        accountUid.isNotEmpty() && accountUid == presenterAccountUid && UserUtils.getUserInfo().uid == accountUid

    /**
     * The returned check holds while no reload or account change happened since this call.
     */
    internal fun currentActionGuard(): () -> Boolean {
        val generation = actionGeneration
        val account = presenterAccountUid
        return { generation == actionGeneration && isPresenterAccountCurrent(account) && isAdded }
    }

    internal fun shouldShowConversationEmpty(): Boolean = (adapter?.itemCount ?: 0) == 0

    internal fun showEmpty(empty: Boolean, reason: String) {
        val emptyTips = binding?.emptyTips ?: return
        emptyTips.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) {
            emptyTips.setIconDrawable(R.mipmap.img_empty_data_holder.getDrawableResource())
            emptyTips.setSize(hwOffset(188), hwOffset(124))
            emptyTips.setDescriptionText(AppResourcesUtil.getString(R.string.no_data_requset))
            emptyTips.setDescriptionTextColor(R.color.color_666666_skin_99ff.getColorResource())
        }
    }

    /**
     * Online state and room of every peer in the list, shown on the rows.
     */
    internal suspend fun getUseronline() {
        val account = presenterAccountUid
        val conversations = prestener?.conversationsCache?.toList().orEmpty()
        val peers = conversations
            .filter { !ConversationUtils.isOfficeMes(it.imConversation.conversationId) }
            .mapNotNull { it.imConversation.profilePeerUid(account) }
            .distinct()
        if (peers.isEmpty()) return
        val bean = runCatching { conversationViewModel.getUsersOnLineStatusSuspend(peers) }.getOrNull() ?: return
        if (!isPresenterAccountCurrent(account)) return
        val states = bean.list.orEmpty().associateBy { it.uid }
        conversations.forEach { conversation ->
            val peer = conversation.imConversation.profilePeerUid(account) ?: return@forEach
            val content = states[peer]
            val online = content?.isOnline ?: bean.ret?.get(peer) ?: return@forEach
            conversation.onlineStatus = ConvUserAttribute.OnlineStatus().apply {
                uid = peer
                status = if (online) ConvUserAttribute.OnlineStatus.Status.Online else ConvUserAttribute.OnlineStatus.Status.Offline
                roomId = content?.roomId
            }
        }
        adapter?.onDataSourceChanged(conversations)
    }

    internal fun postUnreadCountEvent(conversationId: String? = null) {
        prestener?.postUnreadCountEvent(conversationId)
    }

    internal fun deleteConversation(conversation: UkiConversation) {
        val conversationId = conversation.imConversation.conversationId
        prestener?.delConversaion(conversationId, "ConversationFragment") {
            showEmpty(shouldShowConversationEmpty(), "delete")
        }
        postUnreadCountEvent(conversationId)
    }

    /** The dispatch-order notices are read on their own page, so their messages are cleared here. */
    internal fun onDelOrdersMessage(message: DelOrdersMessage) {
        val conversationId = message.conversationId ?: return
        prestener?.delMessages(conversationId)
        postUnreadCountEvent(conversationId)
    }

    /** 一键已读 */
    fun requestClearAllUnread() {
        if (!isAdded) return
        val guard = currentActionGuard()
        val dialog = CommDialog()
        dialog.setListener(
            getString(R.string.friendly_prompt),
            "确定将所有消息标记为已读吗？",
            {},
            {
                dialog.dismiss()
                if (guard()) prestener?.clearAllUnReadCount()
            }
        )
        dialog.show(childFragmentManager, "ClearAllUnreadDialog")
    }

    /** 今日状态（免打扰） */
    fun openMessageStatus() {
        if (!isAdded) return
        ConveresaionStausDialogFragment.newInstance().show(childFragmentManager, "ConveresaionStausDialogFragment")
    }

    /** Pinned rows are re-sorted after a pin change. */
    internal fun reloadPinnedConversations() {
        val presenter = prestener ?: return
        presenter.sortConversationList()
        adapter?.onDataSourceChanged(ArrayList(presenter.conversationsCache))
    }

    private fun openNotificationSettings() {
        val context = context ?: return
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        runCatching { startActivity(intent) }.onFailure {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationUnReadEvent(event: ConversationUnReadEvent) {
        // 只处理本账号的未读事件
        if (event.accountUid == presenterAccountUid) {
            prestener?.clearUnReadCount(event.conversatioId)
        }
    }
}
