/*
 * Shows the friend requests the user has sent, loading them from FriendOperationsViewModel on each
 * resume and on pull-to-refresh, with further pages through load-more. Setup connects the refresh
 * layout's listeners to loadSent, then a collector running while the activity is started feeds
 * each state's sent list to the adapter. The same collector settles the refresh spinners,
 * load-more and empty view from the loading flag and cursor. Tapping an entry routes to the user
 * page with that user's uid.
 */
package com.bralazo.chat.activity

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatActivityFriendRequestsBinding
import com.bralazo.chat.friend.FriendOperationsViewModel
import com.bralazo.chat.friend.FriendRequestAdapter
import com.bralazo.chat.friend.model.FriendRequestItem
import com.scwang.smart.refresh.footer.ClassicsFooter
import kotlinx.coroutines.flow.collectLatest

@Route(path = "/module_chat/friend/requests/sent")
class MyFriendRequestActivity(
    override var mLayoutId: Int = R.layout.module_chat_activity_friend_requests
) : BaseActivity<ModuleChatActivityFriendRequestsBinding>() {
    private val viewModel: FriendOperationsViewModel by viewModels()
    /**
     * Built with sent = true; its callback opens the tapped request's user page.
     */
    private val adapter = FriendRequestAdapter(
        sent = true,
        onToUserPage = { openUserPage(it) }
    )

    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.let { b ->
            b.title.text = "我的申请"
            b.back.setOnClickListener { finish() }
            b.rightAction.isVisible = false
            b.list.layoutManager = LinearLayoutManager(this)
            b.list.adapter = adapter
            b.refreshLayout.setRefreshFooter(ClassicsFooter(this))
            b.refreshLayout.setEnableRefresh(true)
            // Load-more starts off; the state collector turns it on only once a cursor exists.
            b.refreshLayout.setEnableLoadMore(false)
            b.refreshLayout.setOnRefreshListener {
                viewModel.loadSent()
            }
            b.refreshLayout.setOnLoadMoreListener {
                viewModel.loadSent(loadMore = true)
            }
        }

        // collectLatest abandons handling of a state as soon as a newer one arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collectLatest { state ->
                adapter.submitList(state.sent)
                // Spinners are finished only after loading ends, so they stay up during a request.
                if (!state.loading) {
                    binding?.refreshLayout?.finishRefresh()
                    binding?.refreshLayout?.finishLoadMore()
                }
                // With loading false and sentCursor null there are no more pages, so load-more is
                // turned off.
                binding?.refreshLayout?.setEnableLoadMore(!state.loading && state.sentCursor != null)
                // Requires loading to be false, so the empty view does not appear while the first
                // request is still running.
                showEmpty(state.sent.isEmpty() && !state.loading)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list updates after returning from another screen.
        viewModel.loadSent()
    }

    private fun openUserPage(item: FriendRequestItem) {
        ARouter.getInstance().build("/usercenter/userpage_activity")
            .withString("params_uid", item.user.uid)
            .withString("params_page_source", "myFriendRequest")
            .navigation()
    }
    
    private fun showEmpty(show: Boolean) {
        val b = binding ?: return
        val empty = b.empty ?: return
        
        // Returns early when visibility already matches, so the styling below is not reapplied on
        // every state emission.
        if (empty.isVisible == show) return
        empty.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            empty.setIconDrawable(R.mipmap.img_empty_data_holder.getDrawableResource())
            empty.setSize(hwOffset(188), hwOffset(124))
            empty.setDescriptionText(AppResourcesUtil.getString(R.string.no_data_requset))
            empty.setDescriptionTextColor(R.color.color_666666_skin_99ff.getColorResource())
            empty.setMainBackgroundColor(AppResourcesUtil.getColor(R.color.transparent))
        }
    }
}
