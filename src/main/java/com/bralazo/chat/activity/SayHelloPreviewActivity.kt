/*
 * Lists the conversations this user opened with a greeting, through a SayHelloPresenter that fills
 * a HelloConversationAdaper and reports how many rows it loaded. The presenter is built in
 * onCreated before any load can run. It reloads on every resume and on pull-to-refresh, and it is
 * destroyed in onDestroy. A row tap clears the unread count both in the IM service and in the
 * presenter, then opens the chat. A head tap opens the peer's user page, and a long press asks
 * before deleting through the presenter.
 */
package com.bralazo.chat.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.statusBarDarkModeSkin
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.adapter.HelloConversationAdaper
import com.bralazo.chat.databinding.ModuleChatActivitySayhelloPreviewBinding
import com.bralazo.chat.listenter.IConversationOnItemListener
import com.bralazo.chat.presenter.SayHelloPresenter
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.utils.profilePeerUid
import cn.calravio.common.utils.UserUtils

/**
 * 打招呼：the greetings this user sent, opened from the conversation list's greeting entry.
 */
@Route(path = "/module_chat/say_hello_activity")
class SayHelloPreviewActivity(
    override var mLayoutId: Int = R.layout.module_chat_activity_sayhello_preview
) : BaseActivity<ModuleChatActivitySayhelloPreviewBinding>() {

    /**
     * Built with the activity so the presenter and the RecyclerView share this one instance; the
     * presenter fills it.
     */
    private val adapter = HelloConversationAdaper()
    /**
     * Null until onCreated, so every call goes through ?. and does nothing before then.
     */
    private var presenter: SayHelloPresenter? = null

    override fun onCreated() {
        statusBarDarkModeSkin()
        presenter = SayHelloPresenter(adapter, lifecycleScope)
        adapter.setConversationOnItemListener(object : IConversationOnItemListener {
            override fun onItemClick(uConversation: UkiConversation, isCLickHead: Boolean?) {
                val conversationId = uConversation.imConversation.conversationId
                // The peer comes from the loaded profile, or else is worked out from the
                // conversation and this user's uid; when neither gives one, the tap is ignored.
                val peerUid = uConversation.user?.uid
                    ?: uConversation.imConversation.profilePeerUid(UserUtils.getUserInfo().uid)
                    ?: return
                // The flag is nullable: only true opens the user page, while false or null falls
                // through to the chat.
                if (isCLickHead == true) {
                    ARouter.getInstance().build("/usercenter/userpage_activity")
                        .withString("params_uid", peerUid)
                        .withString("params_page_source", "sayHello")
                        .navigation()
                    return
                }
                // Clears the service's count and the presenter's greeting count before the chat
                // opens.
                IMClientManager.instance.conversationService.clearUnreadCount(conversationId)
                presenter?.clearConversationSayHelloUnReadCount(conversationId)
                ARouter.getInstance().build("/module_chat/chat_activity")
                    .withString("params_uid", peerUid)
                    .withString("params_nickname", uConversation.user?.name)
                    .withString("params_conversation_id", conversationId)
                    .withString("params_skill_source", "sayHello")
                    .navigation()
            }

            override fun onItemLongClick(conversation: UkiConversation) {
                val dialog = CommDialog()
                // The first action is empty; only the second deletes, by conversation id, through
                // the presenter.
                dialog.setListener(
                    getString(R.string.friendly_prompt),
                    getString(R.string.confirm_del_conversation),
                    {},
                    { presenter?.delConversaion(conversation.imConversation.conversationId, "SayHelloPreviewActivity") }
                )
                dialog.show(supportFragmentManager, "SayHelloDeleteDialog")
            }
        })
        binding?.apply {
            backLayout.setOnClickListener { finish() }
            recyclerView.layoutManager = LinearLayoutManager(this@SayHelloPreviewActivity)
            recyclerView.adapter = adapter
            // Refresh reuses load, whose callback ends the refresh animation.
            refreshLayout.setOnRefreshListener { load() }
            clearUnreadImage.setOnClickListener {
                // Only rows with unread messages are cleared: counts of 2, 0 and 5 lead to two
                // rows, each cleared in both the service and the presenter.
                adapter.datas.forEach {
                    val conversationId = it.imConversation.conversationId
                    if (it.imConversation.unReadCount > 0) {
                        IMClientManager.instance.conversationService.clearUnreadCount(conversationId)
                        presenter?.clearConversationSayHelloUnReadCount(conversationId)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // The callback gets the loaded row count; 0 shows the empty view, anything above it hides
        // the view, and the refresh ends either way.
        presenter?.loadConversationData { count ->
            binding?.refreshLayout?.finishRefresh()
            binding?.emptyViewLayout?.visibility = if (count > 0) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroy() {
        presenter?.destroy()
        super.onDestroy()
    }
}
