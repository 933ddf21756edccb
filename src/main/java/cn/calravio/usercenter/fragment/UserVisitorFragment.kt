/*
 * Shows the signed-in user's list of visitors, but only once that user's own profile is complete.
 * Each resume reloads the user's profile. An incomplete profile hides the list behind a blurred
 * mask with placeholder avatars and a link to the edit screen. Otherwise the list is fetched page
 * by page, using the `time` field as a cursor. Tapping an item opens a profile page or a live
 * room, or opens a chat once a conversation has been created and a single-chat session confirmed.
 */
package cn.calravio.usercenter.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserVisitorAdapter
import cn.calravio.usercenter.data.VisitorInfoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserVisitorListBinding
import cn.calravio.usercenter.vm.UserCircleRecordViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserVisitorFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_user_visitor_list) : DataBindingFragment<ModuleUsercenterFragmentUserVisitorListBinding>() {

    companion object {
        fun newInstance() = UserVisitorFragment()
    }

    private var adapter: UserVisitorAdapter? = null

    private val viewModel by viewModel<UserCircleRecordViewModel>()

    /**
     * Paging cursor. An empty string marks a first-page load; fetchVisitor's callbacks read it to
     * choose between replacing and appending rows, then set it from the last visitor's updateTime.
     */
    private var time = ""

    override fun getMLayoutId() = mLayoutId

    private val TAG = "UserVisitorFragment_"

    /**
     * Only wires the adapter, footer and listeners here; no data is requested until onResume calls
     * loadData.
     */
    override fun onCreated() {
        binding?.let {
            adapter = UserVisitorAdapter()
            it.recyclerView.adapter = adapter
        }

        activity?.apply {
            binding?.smartRefreshLayout?.setRefreshFooter(ClassicsFooter(this))
        }
        binding?.smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the cursor makes fetchVisitor treat the reply as a first page, so the
                // list is replaced rather than appended.
                time = ""
                fetchVisitor()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Keeps the current cursor so the request continues after the last visitor already
                // loaded.
                fetchVisitor()
            }
        })
        adapter?.setOnItemClickListener(object : UserVisitorAdapter.onItemClikcListener {

            override fun toPersonalHomePage(uid: String?) {
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid", uid)
                    .navigation()
            }

            override fun toLiveRoom(roomId: String?) {
                // Tapping the room the user is already in only shows a toast; no exit event is
                // posted and no navigation happens.
                if (AppStringUtils.equals(roomId, LiveRoomHolder.getInstance().getRoomId())) {
                    ToastUtils.show("您已在房间中啦")
                    return
                }
                // Posted before navigating, so subscribers can leave the current room before the
                // new one opens.
                EventBus.getDefault().post(ExitRoomEvent(""))
                ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                    .withString("params_room_id", roomId)
                    .navigation()
            }

            override fun sayHello(userInfo: UserInfo?) {
                // 验证用户信息不能为空
                userInfo ?: return
                // Nothing is requested unless ClickUtils.isClickAvalible(1000) allows it.
                if(ClickUtils.isClickAvalible(1000)){
                    // 获取当前登录用户的UID，用于验证会话后用户是否发生变化
                    val uid = UserUtils.getUserInfo().uid
                    viewModel.createConverastion(userInfo.uid, {
                        // A null id becomes an empty string here and is still passed on to
                        // ensureSingleChatSession.
                        val conversationId = it.conversationId.orEmpty()
                        lifecycleScope.launch {
                            val isReady = ConversationManager.ensureSingleChatSession(
                                conversationId,
                                userInfo.uid,
                                uid
                            )
                            // The check `!= true` rejects both false and a null result. The uid
                            // comparison catches a change of signed-in user while the session call
                            // was suspended.
                            if (isReady != true || UserUtils.getUserInfo().uid != uid) {
                                ToastUtils.show("会话准备失败，请重试")
                                return@launch
                            }
                            // The fragment can be detached while suspended, so navigation is
                            // skipped in that case.
                            if (!isAdded || view == null) return@launch
                            ARouter.getInstance().build("/module_chat/chat_activity")
                                .withString("params_conversation_id", conversationId)
                                .withString("params_uid", userInfo.uid)
                                .withString("params_nickname", userInfo.name)
                                .withString("params_skill_source", "UserVisitorFragment")
                                .withBoolean("params_chat_is_sayhello", false)
                                .navigation()
                        }
                    }, { code ->
                        ToastUtils.show(code.errorMessage)
                    })
                }
            }
        })
    }

    /**
     * Reloading on every resume re-checks the profile gate after the user returns from the edit
     * screen.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        LogUtils.i("获取用户信息")
        viewModel.getUserInfo(UserUtils.getUserInfo().uid, {
            val birth = it.birth ?: 0L
            val city = it.city ?: ""
            val slogan = it.slogan ?: ""
            val voice = it.voice ?: emptyList()
            val voiceApprove = voice.filter { it.status == "approved" }
            val photos = it.photos ?: emptyList()
            binding?.run {
                // Each profile check must pass for the list to show. For example, with birth,
                // city, slogan and one approved voice all present but only 2 photos, the result is
                // true and the mask is shown.
                val result = (birth == 0L || city.isEmpty() || slogan.isEmpty() || voiceApprove.isEmpty()) or (photos.size < 3)
                if (result) {
                    smartRefreshLayout.visibility = View.GONE
                    blurMask.visibility = View.VISIBLE
                    blurAvatar.setData(
                        arrayListOf(
                            cn.calravio.common.R.drawable.ic_default_avatar_0,
                            cn.calravio.common.R.drawable.ic_default_avatar_1,
                            cn.calravio.common.R.drawable.ic_default_avatar_2,
                        )
                    )

                    tvCompleteInfo.setOnClickListener {
                        ARouter.getInstance().build("/usercenter/user_info_edit_activity")
                            .navigation()
                    }
                } else {
                    smartRefreshLayout.visibility = View.VISIBLE
                    blurMask.visibility = View.GONE
                    // Resets the cursor so each resume with a complete profile reloads the list
                    // from its first page.
                    time = ""
                    fetchVisitor()
                }
            }
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }

    private fun fetchVisitor() {
        viewModel.getVisitorList(time, {
            val data = arrayListOf<VisitorInfoBean>()
            it.visitors?.let {
                data.addAll(it)
            }
            // Load-more stays enabled while pages come back non-empty. The first empty page
            // disables it.
            val isMore = !data.isEmpty()
            binding?.smartRefreshLayout?.setEnableLoadMore(isMore)
            // `time` still holds the cursor this request was sent with, because it is only
            // advanced further down.
            if (time.isEmpty()) {
                adapter?.setList(data)
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.llEmptyView?.visibility = if (data.size == 0) View.VISIBLE else View.GONE
            } else {
                // An appended page always hides the empty view, even if that page has no rows.
                if (binding?.llEmptyView?.visibility == View.VISIBLE) {
                    binding?.llEmptyView?.visibility = View.GONE
                }
                adapter?.addData(data)
                binding?.smartRefreshLayout?.finishLoadMore()
            }


            val visitors = it.visitors
            // An empty or null page leaves the cursor unchanged, so a later load-more would repeat
            // the same request.
            if (visitors != null && visitors.isNotEmpty()) {
                val last = visitors.last()
                time = last.updateTime.toString()
            }
        }, {
            ToastUtils.show(it.errorMessage)
            // Failure closes whichever indicator was started, using the same cursor test as the
            // success path.
            if (time.isEmpty()) {
                binding?.smartRefreshLayout?.finishRefresh(false)
            } else {
                binding?.smartRefreshLayout?.finishLoadMore(false)
            }
            // If the adapter is null the comparison is false, so the empty view is hidden rather
            // than shown.
            val empty = adapter?.data?.size == 0
            binding?.llEmptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        })
    }
}
