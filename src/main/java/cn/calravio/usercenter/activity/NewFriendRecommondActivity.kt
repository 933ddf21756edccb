/*
 * Pages the list through NewFriendCommendViewModel with a register-time cursor. Creation and
 * pull-to-refresh pass null and replace the list, while load-more passes the last user's time and
 * appends. Greeting first creates a conversation, then waits for ConversationManager to prepare
 * the single chat before opening the chat route.
 */
package cn.calravio.usercenter.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserNewFriendRecommendAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityNewFriendRecommendBinding
import cn.calravio.usercenter.vm.NewFriendCommendViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvimex.im.nim.core.conversation.ConversationManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Newly registered users recommended as new friends, opened from the message list. A row opens the user's page; its
 * button greets them in a private chat. The list pages on the register time of its last user.
 */
@Route(path = "/usercenter/new_friend_recommond_activity")
class NewFriendRecommondActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_new_friend_recommend
) : BaseActivity<ModuleUsercenterActivityNewFriendRecommendBinding>() {

    private val viewModel: NewFriendCommendViewModel by viewModel()
    private val adapter = UserNewFriendRecommendAdapter()
    /**
     * Cursor for the next page: the register time of the last user received. An empty page leaves
     * it unchanged.
     */
    private var registerTime: String? = null

    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.run {
            rvList.layoutManager = LinearLayoutManager(this@NewFriendRecommondActivity)
            rvList.adapter = adapter
            refreshLayout.setOnRefreshListener { loadData(null) }
            refreshLayout.setOnLoadMoreListener { loadData(registerTime) }
        }
        adapter.setOnItemListner(object : UserNewFriendRecommendAdapter.OnItemClickListner {
            override fun sayHello(user: UserInfo) {
                // The current uid is read before the async calls, so the later check can catch an
                // account switch made while the chat was being prepared.
                val uid = UserUtils.getUserInfo().uid
                viewModel.createConverastion(user.uid, {
                    val conversationId = it.conversationId.orEmpty()
                    lifecycleScope.launch {
                        val isReady = ConversationManager.ensureSingleChatSession(conversationId, user.uid, uid)
                        // Comparing with true also treats a null result as failure, so the chat
                        // opens only if preparation succeeded and the same user is still logged
                        // in.
                        if (isReady != true || UserUtils.getUserInfo().uid != uid) {
                            ToastUtils.show("会话准备失败，请重试")
                            return@launch
                        }
                        ARouter.getInstance().build("/module_chat/chat_activity")
                            .withString("params_conversation_id", conversationId)
                            .withString("params_uid", user.uid)
                            .withString("params_nickname", user.name)
                            .withBoolean("params_chat_is_sayhello", false)
                            .navigation()
                    }
                }, { ToastUtils.show(it.errorMessage) })
            }

            override fun toUserPage(user: UserInfo) {
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid", user.uid)
                    .navigation()
            }
        })
        loadData(null)
    }

    /** A null [time] loads the first page. */
    private fun loadData(time: String?) {
        viewModel.getNewFriendRecommend(time, { dto ->
            val list = dto.userList ?: emptyList()
            // Example: refresh returns users A to T, so the list becomes A..T and the cursor holds
            // T's register time. Load more then appends the next page after T.
            if (time == null) adapter.setList(list) else adapter.addData(list)
            // toString passes the register time back as text, whatever type the DTO holds.
            list.lastOrNull()?.registerTime?.let { registerTime = it.toString() }
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            // Load more is disabled after any empty page, including an empty refresh, and
            // re-enabled by the next non-empty one.
            binding?.refreshLayout?.setEnableLoadMore(list.isNotEmpty())
        }, {
            // On failure the list and cursor stay as they were; only the indicators are stopped
            // before the error toast.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            ToastUtils.show(it.errorMessage)
        })
    }
}
