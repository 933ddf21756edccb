package com.bralazo.chat.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatFragmentFriendListBinding
import com.bralazo.chat.friend.FriendListAdapter
import com.bralazo.chat.friend.FriendListMembershipChangedEvent
import com.bralazo.chat.friend.FriendListRefreshEvent
import com.bralazo.chat.friend.FriendListViewModel
import com.bralazo.chat.friend.FriendPendingApplyCountEvent
import com.bralazo.chat.friend.FriendTimeFormatter
import com.bralazo.chat.friend.model.FriendConversation
import com.bralazo.chat.manager.UnreadCountManager
import com.bralazo.chat.utils.ConversationUtils
import com.bralazo.chat.viewmodel.ConversationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 好友页：friend requests and system messages on top, then the friends with their chats. A row
 * opens the chat with that friend; its delete button ends the friendship.
 */
class FriendListFragment(
    private val mLayoutId: Int = R.layout.module_chat_fragment_friend_list
) : DataBindingFragment<ModuleChatFragmentFriendListBinding>() {

    /** What the system-message entry shows. */
    data class SystemMessageSummary(val text: String, val timestamp: Long, val unreadCount: Int)

    companion object {
        fun newInstance() = FriendListFragment()
    }

    internal val friendViewModel: FriendListViewModel by viewModels()
    internal val conversationViewModel: ConversationViewModel by viewModel()

    internal var friendListSubmitVersion = 0
    internal var lastPingRequestJob: Job? = null
    internal var lastSystemMessageSummary: SystemMessageSummary? = null
    internal var isEnteringChat = false
    private var onlineRequestVersion = 0
    private var accountUid = ""

    /** Unread system messages as the server counts them; null until asked. */
    private var globalSystemUnread: Int? = null

    internal val friendAdapter = FriendListAdapter(object : FriendListAdapter.Listener {
        override fun onRowClick(row: FriendConversation) {
            if (isEnteringChat) return
            val owner = viewLifecycleOwnerLiveData.value ?: return
            isEnteringChat = true
            owner.lifecycleScope.launch { openChat(accountUid, owner, row.user.uid, row) }
        }

        override fun onAvatarClick(row: FriendConversation) {
            ARouter.getInstance().build("/usercenter/userpage_activity")
                .withString("params_uid", row.user.uid)
                .withString("params_page_source", "friendList")
                .navigation()
        }

        override fun onDeleteClick(row: FriendConversation) {
            val dialog = CommDialog()
            dialog.setListener(
                getString(R.string.friendly_prompt),
                "确定删除该好友吗？",
                {},
                {
                    dialog.dismiss()
                    friendViewModel.delete(row.user.uid, ConfirmDeleteResultHandler(row))
                }
            )
            dialog.show(childFragmentManager, "DeleteFriendDialog")
        }
    })

    override fun getMLayoutId(): Int = mLayoutId

    override fun onCreated() {
        accountUid = UserUtils.getUserInfo().uid
        binding?.apply {
            friendRecycler.layoutManager = LinearLayoutManager(requireContext())
            friendRecycler.adapter = friendAdapter
            refreshLayout.setOnRefreshListener { reload() }
            refreshLayout.setEnableLoadMore(false)
            requestEntry.setOnClickListener {
                ARouter.getInstance().build("/module_chat/friend/requests").navigation()
            }
            officialEntry.setOnClickListener {
                UnreadCountManager.markSystemMessagesRead(accountUid, lastSystemMessageSummary?.unreadCount ?: 0)
                globalSystemUnread = 0
                ARouter.getInstance().build("/usercenter/system_message_activity").navigation()
            }
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    imgClose.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                    friendViewModel.search(text)
                }
            })
            imgClose.setOnClickListener { searchInput.setText("") }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { observeFriendState() }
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
        reload()
    }

    private fun reload() {
        accountUid = UserUtils.getUserInfo().uid
        friendViewModel.load()
        val account = accountUid
        viewLifecycleOwner.lifecycleScope.launch {
            globalSystemUnread = runCatching { conversationViewModel.getSystemMessageUnReadSuspend() }
                .getOrNull()?.countUnReadNotice
            loadSystemMessageSummary(account)
        }
    }

    /**
     * Shows the summary with the server's unread count; false while that count isn't known.
     */
    internal fun applyGlobalSystemMessageSnapshot(): Boolean {
        val unread = globalSystemUnread ?: return false
        val summary = lastSystemMessageSummary ?: SystemMessageSummary("", 0L, unread)
        renderSystemMessageSummary(summary.copy(unreadCount = unread))
        return true
    }

    internal fun renderSystemMessageSummary(summary: SystemMessageSummary) {
        val binding = binding ?: return
        binding.officialPreview.text = summary.text.ifEmpty { "暂无消息" }
        binding.officialUnread.visibility = if (summary.unreadCount > 0) View.VISIBLE else View.GONE
        binding.officialUnread.text = FriendTimeFormatter.unread(summary.unreadCount)
    }

    /**
     * Online states of the friends; the answer is dropped when a newer request was made meanwhile.
     */
    internal fun requestOnlineStatuses(friends: List<FriendConversation>) {
        val ids = friends.map { it.user.uid }.filter { !ConversationUtils.isCustomerService(it) }
        if (ids.isEmpty()) return
        val owner = viewLifecycleOwnerLiveData.value ?: return
        val version = ++onlineRequestVersion
        lastPingRequestJob?.cancel()
        conversationViewModel.getUsersOnLineStaus(
            ids,
            OnlineStatusCallback(ids, this, owner, version, accountUid),
            {}
        )
    }

    internal fun isCurrentRequest(requestVersion: Int, accountUid: String, owner: LifecycleOwner): Boolean =
        requestVersion == onlineRequestVersion &&
            accountUid == UserUtils.getUserInfo().uid &&
            owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            viewLifecycleOwnerLiveData.value === owner

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendListRefresh(event: FriendListRefreshEvent) {
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembershipChanged(event: FriendListMembershipChangedEvent) {
        if (event.accountUid == accountUid) friendViewModel.load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPendingApplyCount(event: FriendPendingApplyCountEvent) {
        if (event.accountUid == accountUid) friendViewModel.setPendingApplyCount(event.count)
    }
}
