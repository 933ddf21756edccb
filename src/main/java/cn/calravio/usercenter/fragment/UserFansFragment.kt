/*
 * Shows a paged, refreshable list of fans whose rows can open a profile, open a live room, start a
 * chat, or follow and unfollow. onCreated wires the adapter, the refresh and load-more listener
 * and the row callbacks, then loads the first page. loadData joins fans, user info and mike
 * entries into rows. It uses the `time` cursor to choose between replacing the list (empty cursor)
 * and appending to it. goChat uses the isEnteringChat flag to block overlapping chat requests, and
 * each callback path clears it again.
 */
package cn.calravio.usercenter.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.OnItemListner
import cn.calravio.usercenter.adapter.UserFansAdapter
import cn.calravio.usercenter.data.UserFansBean
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserFansListBinding
import cn.calravio.usercenter.dialog.UnfollowDialogFragment
import cn.calravio.usercenter.vm.UserCircleRecordViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 用户粉丝页面
 */
class UserFansFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_user_fans_list) : DataBindingFragment<ModuleUsercenterFragmentUserFansListBinding>() {
    /**
     * Returns the layout given to the constructor, which defaults to the fans list layout.
     */
    override fun getMLayoutId(): Int = mLayoutId
    companion object {
        fun newInstance(): UserFansFragment {
            return UserFansFragment()
        }
    }

    /**
     * Set in onCreated; the follow and unfollow callbacks update rows through it by adapter
     * position.
     */
    private var adapter: UserFansAdapter? = null
    private val viewModel by viewModel<UserCircleRecordViewModel>()
    /**
     * Set while a chat request is in flight, so repeated taps do not start a second conversation
     * until the first one succeeds or fails.
     */
    private var isEnteringChat = false
    /**
     * Paging cursor. An empty string asks for the first page; after each non-empty page it holds
     * the last fan's updateTime as text.
     */
    private var time = ""

    /**
     * A null or blank uid returns before the guard is set, so the guard is not left on.
     */
    private fun goChat(uid: String?, nickName: String?, source: String?) {
        val safeUid = uid?.trim()?.takeIf { it.isNotEmpty() } ?: return
        if (isEnteringChat) return
        isEnteringChat = true
        // Captured before the request so the coroutine can tell whether the logged-in account
        // changed while it was waiting.
        val expectedUid = UserUtils.getUserInfo().uid
        viewModel.createConverastion(
            safeUid,
            {
                val conversationId = it.conversationId
                if (conversationId.isNullOrBlank()) {
                    isEnteringChat = false
                    ToastUtils.show("创建会话失败")
                    return@createConverastion
                }
                // The callback can arrive after the view is gone. A missing owner, or a DESTROYED
                // lifecycle (which is below INITIALIZED), ends the flow and clears the guard.
                val lifecycleOwner = viewLifecycleOwnerLiveData.value
                if (lifecycleOwner == null || !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    isEnteringChat = false
                    return@createConverastion
                }
                // Runs in the view's scope so the work ends with the view. The finally block
                // clears the guard however the coroutine ends, including on an exception.
                lifecycleOwner.lifecycleScope.launch {
                    try {
                        val ready = ConversationManager.ensureSingleChatSession(conversationId, safeUid, expectedUid)
                        // Aborts if the session was not prepared or if the current uid no longer
                        // matches the one captured before the request.
                        if (!ready || UserUtils.getUserInfo().uid != expectedUid) {
                            ToastUtils.show("会话准备失败，请重试")
                            return@launch
                        }
                        // Logs the click and navigates only while the view is at least STARTED.
                        // Otherwise the coroutine ends quietly and finally still clears the guard.
                        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            AliLogService2.upChatClickLog(hashMapOf("uid" to safeUid, "source" to source))
                            PageJumpUtils.goChatPage(conversationId, safeUid, nickName.orEmpty(), source.orEmpty())
                        }
                    } catch (_: Exception) {
                        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            ToastUtils.show("进入聊天失败")
                        }
                    } finally {
                        isEnteringChat = false
                    }
                }
            },
            {
                // The failure path clears the guard at once; its toast is shown only while the
                // view is visible.
                isEnteringChat = false
                val lifecycleOwner = viewLifecycleOwnerLiveData.value
                if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                    ToastUtils.show(it.errorMessage)
                }
            }
        )
    }

    /**
     * 取消关注
     */
    private fun goUnfollow(uid: String, position: Int) {
        // On success, marks the row at position as not followed and redraws only that row;
        // position is the adapter index passed in from the row's callback.
        viewModel.unFollow(uid, {
            ToastUtils.show(getString(R.string.cancel_focus_successful))
            adapter?.data?.get(position)?.fansRelation?.fans = false
            adapter?.notifyItemChanged(position)
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }

    /**
     * Requests the page after the current cursor, turns the reply into rows, then either replaces
     * or appends them and moves the cursor forward.
     */
    private fun loadData() {
        viewModel.getFansList(time, {
            val list = mutableListOf<UserFansBean>()
            // Joins fans to user info by from == uid. With no mike info, every matched user gets
            // an empty room. Otherwise users get one row per matching room entry, or an empty
            // room if none match. For example, 3 fans, 2 matched users and 1 room entry give 2 rows.
            it.fansList?.forEach { fansListBean ->
                it.usersInfo?.filter { userInfo ->
                    fansListBean.from.equals(userInfo.uid)
                }?.forEach { userInfo ->
                    if (it.mikeInfo.isNullOrEmpty()) {
                        list.add(UserFansBean("", "", fansListBean, userInfo))
                    } else {
                        val rooms = it.mikeInfo?.filter { roomInfo -> userInfo.uid == roomInfo.uid }.orEmpty()
                        if (rooms.isEmpty()) {
                            list.add(UserFansBean("", "", fansListBean, userInfo))
                        }
                        rooms.forEach { room ->
                            list.add(UserFansBean(room.uid, room.roomId, fansListBean, userInfo))
                        }
                    }
                }
            }
            // Load-more stays enabled only while a page returns fans. An empty page turns it off,
            // and a later refresh that returns fans turns it back on.
            binding?.refreshLayout?.setEnableLoadMore(!it.fansList.isNullOrEmpty())
            // An empty cursor means a first load or a pull-to-refresh, so the list is replaced and
            // the empty view follows the new row count.
            if (this@UserFansFragment.time.isEmpty()) {
                adapter?.setList(list)
                binding?.refreshLayout?.finishRefresh()
                if (list.size == 0) {
                    binding?.emptyView?.visibility = View.VISIBLE
                } else {
                    binding?.emptyView?.visibility = View.GONE
                }
            } else {
                // Appending a page hides the empty view if it was still showing.
                if (binding?.emptyView?.visibility == View.VISIBLE) {
                    binding?.emptyView?.visibility = View.GONE
                }
                adapter?.addData(list)
                binding?.refreshLayout?.finishLoadMore()
            }
            // The cursor advances only on a non-empty page. For example, a last fan with
            // updateTime 12345 sets time to "12345" for the next load-more.
            if (!it.fansList.isNullOrEmpty()) {
                this@UserFansFragment.time = it.fansList?.last()?.updateTime.toString()
            }
        }, {})
    }

    override fun onCreated() {
        // Creates the adapter and keeps it in the field so the callbacks below can reach rows by
        // position.
        binding?.recyclerView?.adapter = UserFansAdapter().also {
            adapter = it
        }
        activity?.let {
            // The footer needs a context, so it is only set while the fragment is attached to an
            // activity.
            binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(it))
        }
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh clears the cursor so loadData replaces the list; load-more keeps the
                // cursor so the next page is appended.
                time = ""
                loadData()
            }
        })
        adapter?.setOnItemListner(object : OnItemListner {
            override fun toPersonalHomePage(uid: String?) {
                ARouter.getInstance().build("/usercenter/userpage_activity")
                        .withString("params_uid", uid)
                        .navigation()
            }

            override fun toLiveRoom(roomId: String?, uid: String?, name: String?) {
                // If the row's room is the one currently held, a toast is shown instead of opening
                // it again.
                if (AppStringUtils.equals(roomId, LiveRoomHolder.getInstance().getRoomId())) {
                    ToastUtils.show("您已在房间中啦")
                } else {
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                            .withString("params_room_id", roomId)
                            .withString("params_room_follow_uid", uid)
                            .withString("params_room_follow_name", name)
                            .navigation()
                }
            }

            override fun toChat(uid: String?, name: String?) {
                // "fans" is passed on as the source for both the click log and the chat page.
                goChat(uid, name, "fans")
            }

            override fun follow(uid: String?, position: Int) {
                // A null uid is sent as an empty string. On success the row is marked as followed
                // and redrawn.
                viewModel.follow(uid.orEmpty(), {
                    adapter?.data?.get(position)?.fansRelation?.fans = true
                    adapter?.notifyItemChanged(position)
                    ToastUtils.show(getString(R.string.follow_successful))
                }, {
                    ToastUtils.show(it.errorMessage)
                })
            }

            override fun unfollow(uid: String?, position: Int) {
                // Unfollow waits for confirmation; goUnfollow runs only from the dialog's confirm
                // listener.
                val dialog = UnfollowDialogFragment.newInstance(null).apply {
                    setConfirmListener { goUnfollow(uid.orEmpty(), position) }
                }
                // commitAllowingStateLoss lets the dialog be added even after the fragment's state
                // has been saved.
                childFragmentManager.beginTransaction()
                        .add(dialog, "UnfollowDialogFragment")
                        .commitAllowingStateLoss()
            }


        })
        // The first load runs with an empty cursor, so it fills the list and sets the empty view.
        loadData()
    }
}
