/*
 * Shows a paged, pull-to-refresh list of users loaded with getFollowList, where each row can
 * unfollow, open a chat, enter a live room or open a profile page. loadData requests one page
 * keyed by the time cursor. An empty cursor marks the first page, which replaces the list; any
 * other value appends. After each page the cursor moves to the last followList entry's update
 * time, and both refresh and an unfollow that empties the list reset it first. goChat uses the
 * isEnteringChat flag so only one chat-opening sequence runs at a time.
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
import cn.calravio.usercenter.adapter.UserFollowAdapter
import cn.calravio.usercenter.data.FansRelationBean
import cn.calravio.usercenter.data.UserFansBean
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserFocusListBinding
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
 * The layout id defaults to the focus-list layout and getMLayoutId returns it; newInstance always
 * takes the default.
 */
class UserFocusFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_user_focus_list)
    : DataBindingFragment<ModuleUsercenterFragmentUserFocusListBinding>() {

    private val viewModel: UserCircleRecordViewModel by viewModel()
    private var adapter: UserFollowAdapter? = null
    // Paging cursor: update time of the last loaded entry, empty for the first page
    private var time = ""
    /**
     * Set while a chat is being opened so repeated taps are ignored; every branch of goChat's
     * callbacks clears it again.
     */
    private var isEnteringChat = false

    companion object {
        fun newInstance(): UserFocusFragment {
            return UserFocusFragment()
        }
    }

    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    /**
     * Creates the adapter, footer and listeners before the first loadData, which runs with the
     * empty cursor and so loads the first page.
     */
    override fun onCreated() {
        binding?.let { binding ->
            adapter = UserFollowAdapter()
            binding.recyclerView.adapter = adapter
        }
        activity?.let {
            binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(it))
        }
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                 loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the cursor makes loadData treat the result as a first page and replace
                // the list instead of appending to it.
                time = ""
                loadData()
            }
        })
        adapter?.setOnItemListener(object : OnItemListner{
            override fun follow(uid: String?, position: Int) {

            }

            override fun unfollow(uid: String?, position: Int) {
                // A null or empty uid is passed on to the unfollow request as an empty string.
                val targetUid = uid?.takeIf { it.isNotEmpty() } ?: ""
                val unfollowDialog = UnfollowDialogFragment.newInstance(null).apply {
                    setConfirmListener {
                        doUnfollow(targetUid, position)
                    }
                }
                // commitAllowingStateLoss lets the dialog be added even after the fragment's state
                // has been saved, instead of throwing.
                childFragmentManager.beginTransaction()
                    .add(unfollowDialog, "UnfollowDialogFragment")
                    .commitAllowingStateLoss()
            }

            override fun toChat(uid: String?, name: String?) {
                goChat(uid, name, "focus")
            }

            override fun toLiveRoom(roomId: String?, uid: String?, name: String?) {
                // A tap on the room already held by LiveRoomHolder only shows a toast; any other
                // room opens the chatroom route with the room id and the followed user.
                if (AppStringUtils.equals(roomId , LiveRoomHolder.getInstance().roomId)) {
                    ToastUtils.show("您已在房间中啦")
                }else {
                    ARouter.getInstance()
                        .build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id", roomId)
                        .withString("params_room_follow_uid", uid)
                        .withString("params_room_follow_name", name)
                        .navigation()
                }
            }

            override fun toPersonalHomePage(uid: String?) {
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid",uid)
                    .navigation()
            }

        })
        loadData()
    }

    /**
     * On success the row at the position captured when the dialog opened is removed. If the list
     * is then empty, the cursor is reset and the first page is reloaded, which shows the empty
     * view when nothing comes back.
     */
    private fun doUnfollow(uid: String, position: Int) {
        viewModel.unFollow(uid, {
            ToastUtils.show(getString(R.string.cancel_focus_successful))
            adapter?.data?.removeAt(position)
            adapter?.notifyItemRemoved(position)
            if (adapter?.data?.isEmpty() == true) {
                time = ""
                loadData()
            }
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }

    private fun goChat(uid: String?, nickName: String?, source: String) {
        // A null or blank uid returns here, before the flag is touched.
        val safeUid = uid?.trim()?.takeIf { it.isNotEmpty() } ?: return
        if (isEnteringChat) return
        isEnteringChat = true
        val targetUid = safeUid
        val requestUid = UserUtils.getUserInfo().uid
        viewModel.createConverastion(targetUid, {
            val conversationId = it.conversationId
            if (conversationId.isNullOrBlank()) {
                isEnteringChat = false
                ToastUtils.show("创建会话失败")
                return@createConverastion
            }

            // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view
            // is destroyed. With no view, the flag is cleared and nothing else happens.
            val owner = viewLifecycleOwnerLiveData.value
            if (owner != null && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                owner.lifecycleScope.launch {
                    try {
                        val ready = ConversationManager.ensureSingleChatSession(
                            conversationId,
                            targetUid,
                            requestUid
                        )
                        val currentUid = UserUtils.getUserInfo().uid
                        if (ready && currentUid == requestUid) {
                            // Logging and navigation happen only while the view is at least
                            // started, so a result that arrives in the background does not open
                            // the chat page.
                            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                AliLogService2.upChatClickLog(hashMapOf("uid" to targetUid, "source" to source))
                                PageJumpUtils.goChatPage(
                                    conversationId,
                                    targetUid,
                                    nickName,
                                    source
                                )
                            }
                        } else {
                            ToastUtils.show("会话准备失败，请重试")
                        }
                    } catch (e: Exception) {
                        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            ToastUtils.show("进入聊天失败")
                        }
                    } finally {
                        // Runs on success, failure and cancellation alike, so the flag can never
                        // stay set after the coroutine ends.
                        isEnteringChat = false
                    }
                }
            } else {
                isEnteringChat = false
            }
        }, {
            // The flag is cleared before the view check, so a failure while the view is gone still
            // unblocks later taps. The toast shows only while the view is started.
            isEnteringChat = false
            viewLifecycleOwnerLiveData.value?.let { owner ->
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    ToastUtils.show(it.errorMessage)
                }
            }
        })
    }

    private fun loadData() {
        // Builds one entry per user-and-mike pairing. For example, usersInfo [A, B] with mikeInfo
        // [A in r1, A in r2] gives A/r1, A/r2 and B with an empty room id.
        viewModel.getFollowList(time, {
            val allList = ArrayList<UserFansBean>()

            // With no mike info each user gets an entry with an empty roomId. Otherwise a user is
            // added once per matching mike entry, and a user with no match gets an empty roomId.
            it.usersInfo?.forEach { item ->
                if (it.mikeInfo.isNullOrEmpty()) {
                    val userFansBean = UserFansBean(
                        uid = item.uid,
                        roomId = "",
                        fansRelation = FansRelationBean(),
                        userInfo = item
                    )
                    allList.add(userFansBean)
                } else {
                    var matched = false
                    it.mikeInfo?.forEach { mike ->
                        if (item.uid == mike.uid) {
                            matched = true
                            val userFansBean = UserFansBean(
                                uid = mike.uid,
                                roomId = mike.roomId,
                                fansRelation = FansRelationBean(),
                                userInfo = item
                            )
                            allList.add(userFansBean)
                        }
                    }
                    if (!matched) {
                        allList.add(UserFansBean(
                            uid = item.uid,
                            roomId = "",
                            fansRelation = FansRelationBean(),
                            userInfo = item
                        ))
                    }
                }

            }
            // Load-more stays enabled only while the page's followList is non-empty, even though
            // the rows themselves come from usersInfo.
            binding?.refreshLayout?.setEnableLoadMore(!it.followList.isNullOrEmpty())

            // An empty cursor means a first page or a refresh: the list is replaced, the refresh
            // indicator is finished, and the empty view shows exactly when no entries were built.
            if (time.isEmpty()) {
                adapter?.setList(allList)
                binding?.refreshLayout?.finishRefresh()
                if (allList.size == 0) {
                    binding?.emptyView?.setVisibility(View.VISIBLE)
                } else {
                    binding?.emptyView?.setVisibility(View.GONE)
                }
            } else {
                // An appended page hides the empty view if it is visible, then adds its entries
                // after the existing ones.
                if (binding?.emptyView?.visibility == View.VISIBLE) {
                    binding?.emptyView?.setVisibility(View.GONE)
                }
                adapter?.addData(allList)
                binding?.refreshLayout?.finishLoadMore()
            }
            // The cursor advances to the last followList entry's update time. An empty or null
            // followList leaves it unchanged, and load-more is already disabled for that case.
            if (it.followList != null && it.followList!!.isNotEmpty()) {
                time = it.followList!!.last().updateTime.toString()
            }
        }, {
            // The cursor is left unchanged, so the failed indicator matches the request that
            // failed and a retry asks for the same page.
            if (time.isEmpty()) {
                binding?.refreshLayout?.finishRefresh(false)
            } else {
                binding?.refreshLayout?.finishLoadMore(false)
            }
            ToastUtils.show(it.errorMessage)
        })
    }
}
