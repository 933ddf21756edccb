/*
 * Shows the friend requests the user has received, with pull-to-refresh, paging, opening a
 * requester's profile, and accept and reject callbacks. onCreated builds the views once and starts
 * collecting the view model's state. Each state replaces the list, stops any spinner, and switches
 * paging and the empty view on or off. onResume reloads the first page each time the screen comes
 * back. Accept and reject results go through handleResult, which on success refreshes the unread
 * count and posts a friend-list refresh event.
 */
package com.bralazo.chat.activity

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatActivityFriendRequestsBinding
import com.bralazo.chat.friend.FriendListRefreshEvent
import com.bralazo.chat.friend.FriendOperationsViewModel
import com.bralazo.chat.friend.FriendRequestAdapter
import com.bralazo.chat.friend.model.FriendRequestItem
import com.bralazo.chat.manager.UnreadCountManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import kotlin.Result

/**
 * 好友请求列表页面。
 */
@Route(path = "/module_chat/friend/requests")
class FriendRequestActivity(
    override var mLayoutId: Int = R.layout.module_chat_activity_friend_requests
) : BaseActivity<ModuleChatActivityFriendRequestsBinding>() {
    private val viewModel: FriendOperationsViewModel by viewModels()
    /**
     * Action buttons are turned off here through showActions = false. The accept and reject
     * callbacks are still wired to the view model, each with its own success toast text.
     */
    private val adapter = FriendRequestAdapter(
        showActions = false,
        onAccept = { item -> viewModel.accept(item) { result -> handleResult(result, "已接受") } },
        onReject = { item -> viewModel.reject(item) { result -> handleResult(result, "已拒绝") } },
        onOpen = ::openUserPage
    )

    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.apply {
            title.text = "好友请求"
            back.setOnClickListener { finish() }
            rightAction.text = "我的申请"
            rightAction.setOnClickListener {
                ARouter.getInstance().build("/module_chat/friend/requests/sent").navigation()
            }
            list.layoutManager = LinearLayoutManager(this@FriendRequestActivity)
            list.adapter = adapter
            refreshLayout.setRefreshFooter(ClassicsFooter(this@FriendRequestActivity))
            refreshLayout.setEnableRefresh(true)
            // Load more starts off. The state collector turns it on only when nothing is loading
            // and a receivedCursor exists.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { viewModel.loadReceived() }
            refreshLayout.setOnLoadMoreListener { viewModel.loadReceived(loadMore = true) }
        }
        // launchWhenStarted pauses collection while the activity is stopped. collectLatest drops
        // the handling of an older state when a newer one arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collectLatest { state ->
                adapter.submitList(state.received)
                // Spinners stop only once loading is false, so a state emitted during a load
                // leaves them running.
                if (!state.loading) {
                    binding?.refreshLayout?.finishRefresh()
                    binding?.refreshLayout?.finishLoadMore()
                }
                // For example, loading false with a non-null cursor turns load more on. A null
                // cursor means there is no further page, so it stays off.
                binding?.refreshLayout?.setEnableLoadMore(!state.loading && state.receivedCursor != null)
                showEmpty(!state.loading && state.received.isEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreated, so changes
        // made on other screens appear when the user returns.
        viewModel.loadReceived()
    }

    private fun openUserPage(item: FriendRequestItem) {
        ARouter.getInstance().build("/usercenter/userpage_activity")
            .withString("params_uid", item.user.uid)
            .withString("params_page_source", "friendRequest")
            .navigation()
    }

    /**
     * A Result is either success or failure, so only one of the two branches below takes effect. A
     * failure whose exception has no message shows the fallback text.
     */
    private fun handleResult(result: Result<*>, success: String) {
        if (result.isSuccess) {
            ToastUtils.show(success)
            UnreadCountManager.refreshPendingFriendApplyCount()
            EventBus.getDefault().post(FriendListRefreshEvent)
        }
        result.exceptionOrNull()?.let { ToastUtils.show(it.message ?: "处理失败") }
    }

    private fun showEmpty(isVisible: Boolean) {
        val empty = binding?.empty ?: return
        // Returns early when the visibility already matches, so the icon, size and text setup runs
        // only when the view changes to visible.
        if ((empty.visibility == View.VISIBLE) == isVisible) return
        empty.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            empty.setIconDrawable(getDrawableResource(R.mipmap.img_empty_data_holder))
            empty.setSize(hwOffset(188), hwOffset(124))
            empty.setDescriptionText(AppResourcesUtil.getString(R.string.no_data_requset))
            empty.setDescriptionTextColor(getColorResource(R.color.color_666666_skin_99ff))
            empty.setMainBackgroundColor(AppResourcesUtil.getColor(R.color.transparent))
        }
    }
}
