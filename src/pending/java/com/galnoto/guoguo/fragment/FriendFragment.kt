/*
 * Shows three lists inside a scroll view with pull-to-refresh: random rooms, listening history and
 * recommended users. Each lazy load and each pull calls loadData, which starts three separate view
 * model requests, and every one of their callbacks stops the refresh header. A tap in any of the
 * three adapters ends in joinChatRoom, which opens the chat room route with ARouter. The random
 * room adapter may first ask the view model for a room id. The fragment registers with EventBus in
 * onCreated and unregisters in onDestroy, so it can handle ScrollToTopEvent in between.
 */
package com.galnoto.guoguo.fragment

import android.view.View
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.event.ScrollToTopEvent
import cn.calravio.common.log.AliLogService
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.ListenHistoryAdapter
import com.galnoto.guoguo.adapter.RandomRoomAdapter
import com.galnoto.guoguo.adapter.RecommendUserAdapter
import com.galnoto.guoguo.databinding.FragmentFriendBinding
import com.galnoto.guoguo.dialog.HomeActivityDialogFragment
import com.galnoto.guoguo.entity.RecommendUserItem
import com.galnoto.guoguo.view.itemdecoration.MyListenItemDecoration
import com.galnoto.guoguo.viewmodel.FriendViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id defaults to fragment_friend and is handed to the base class through getMLayoutId.
 */
class FriendFragment(
    private val mLayoutId: Int = R.layout.fragment_friend
) : DataBindingFragment<FragmentFriendBinding>() {
    private val friendViewModel by viewModel<FriendViewModel>()

    private val randomRoomAdapter by lazy {
        // The action is matched against the companion constants, and any other value is ignored.
        // For a room action, the view model picks a random room id for the given tab, and a
        // failure shows errorMessage from the callback's receiver.
        RandomRoomAdapter { action, tab ->
            if (action == JUMP_TYPE_ACTIVITY_CENTER) {
                goActivityCenter()
            } else if (action == JUMP_TYPE_ROOM) {
                // If "roomId" is missing or null, an empty string is passed on, and joinChatRoom
                // rejects it with a toast.
                friendViewModel.getRandomRoomId(mutableMapOf("tab" to tab), { map ->
                    joinChatRoom(map["roomId"]?.toString() ?: "")
                }) {
                    ToastUtils.show(errorMessage)
                }
            }
        }
    }

    private val listenHistoryAdapter by lazy {
        ListenHistoryAdapter {
            joinChatRoom(it)
        }
    }

    private val recommendUserAdapter by lazy {
        // The user is passed on so the route receives that user's uid and name as follow extras.
        RecommendUserAdapter { roomId, user ->
            joinChatRoom(roomId, user)
        }
    }

    private fun goActivityCenter() {
        // The SY10 custom log is written before the dialog is shown, inside the child fragment
        // manager.
        AliLogService.addCustomDataLog(LogCodes.SY10)
        val dialog = HomeActivityDialogFragment.newInstance()
        dialog.showDialog(childFragmentManager)
    }

    private fun initView() {
        binding?.apply {
            rvRandomRoom.adapter = randomRoomAdapter
            rvSoundRecorder.addItemDecoration(MyListenItemDecoration())
            rvSoundRecorder.adapter = listenHistoryAdapter
            rvRecommend.adapter = recommendUserAdapter
            // Only pull-to-refresh is enabled, so onLoadMore has nothing to do.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData()
                    // loadData only starts the requests, so the header is closed here before
                    // results arrive. Each request callback also calls finishRefresh.
                    refreshLayout.finishRefresh()
                }

            })
        }
    }

    private fun joinChatRoom(roomId: String, user: RecommendUserItem? = null) {
        // An empty id, such as the fallback from a missing "roomId", stops with a toast before any
        // log or navigation happens.
        if (roomId.isEmpty()) {
            ToastUtils.show("暂无房间")
            return
        }
        AliLogService.addClickLog("ChatRoomActivity")
        ARouter.getInstance().build(
            "/module_chatroom/chatroom_actiivty"
        )
            .withString(
                "params_room_id",
                roomId
            )
            .withString(
                "params_room_follow_uid",
                user?.uid
            )
            .withString(
                "params_room_follow_name",
                user?.name
            )
            .navigation()
    }

    private fun loadData() {
        // The three requests do not depend on each other. Success lambdas read list from their
        // receiver.
        friendViewModel.getRandRoomList({
            randomRoomAdapter.submitList(list)
            finishRefresh()
        }, {
            finishRefresh()
        })
        friendViewModel.getListenHistory({
            finishRefresh()
            // A null or empty history list hides both the title and the list, and any earlier
            // items stay in the adapter.
            if (list.isNullOrEmpty()) {
                binding?.tvSoundRecorder?.visibility = View.GONE
                binding?.rvSoundRecorder?.visibility = View.GONE
            } else {
                binding?.tvSoundRecorder?.visibility = View.VISIBLE
                binding?.rvSoundRecorder?.visibility = View.VISIBLE
                // Each item gets its index before submission, so the third item gets position 2.
                list.forEachIndexed { index, listenHistoryItem ->
                    listenHistoryItem.position = index
                }
                listenHistoryAdapter.submitList(list)
            }
        }, {
            finishRefresh()
            // On failure, items already shown stay visible. The section is hidden only when the
            // adapter holds nothing.
            if (listenHistoryAdapter.currentList.isEmpty()) {
                binding?.tvSoundRecorder?.visibility = View.GONE
                binding?.rvSoundRecorder?.visibility = View.GONE
            }
        })

        friendViewModel.getRecommendFriend({
            finishRefresh()
            if (list.isNullOrEmpty()) {
                binding?.tvRecommend?.visibility = View.GONE
                binding?.rvRecommend?.visibility = View.GONE
            } else {
                binding?.tvRecommend?.visibility = View.VISIBLE
                binding?.rvRecommend?.visibility = View.VISIBLE
                recommendUserAdapter.submitList(list)
            }
        }, {
            finishRefresh()
            if (recommendUserAdapter.currentList.isEmpty()) {
                binding?.tvRecommend?.visibility = View.GONE
                binding?.rvRecommend?.visibility = View.GONE
            }
        })
    }

    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
    }

    private fun finishRefresh() {
        // When the view binding is gone, this does nothing.
        binding?.refreshLayout?.finishRefresh()
    }

    override fun onCreated() {
        // EventBus throws on a second register, so the check keeps a repeated onCreated safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScrollToTopEvent) {
        // Only events whose name contains "HomeFragment" count. canScrollVertically(-1) is true
        // only when the view is not already at the top.
        if (event.name.contains("HomeFragment")) {
            if (binding?.scrollView?.canScrollVertically(-1) == true) {
                binding?.scrollView?.fullScroll(View.FOCUS_UP)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreated, so events stop after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 以 refresh_anim 为 payload 刷新推荐用户列表
     */
    override fun onResume() {
        super.onResume()
        // The whole range from 0 to itemCount is rebound. With an empty list, the range is empty.
        recommendUserAdapter.notifyItemRangeChanged(
            0,
            recommendUserAdapter.itemCount,
            "refresh_anim"
        )
    }

    companion object {
        private const val JUMP_TYPE_ACTIVITY_CENTER = "activityCenter"

        private const val JUMP_TYPE_ROOM = "room"

        private fun newInstance() = FriendFragment()
    }
}
