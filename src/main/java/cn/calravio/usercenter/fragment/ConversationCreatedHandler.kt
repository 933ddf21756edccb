/*
 * After a conversation ID arrives, prepares a single-chat session and, only if that succeeds,
 * opens the chat screen with the peer's uid and name.
 */
package cn.calravio.usercenter.fragment

import androidx.lifecycle.lifecycleScope

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.entity.ConversationId

import kotlinx.coroutines.launch

internal class ConversationCreatedHandler(
    private val fragment: MyBuyOrderFragment,
    private val userInfo: UserInfo,
    private val openingAccount: String,
) : (ConversationId) -> Unit {
    override fun invoke(it: ConversationId) {
        // A null ID becomes an empty string and still goes to session setup.
        val conversationId = it.conversationId.orEmpty()
        fragment.lifecycleScope.launch {
            val ready = ConversationManager.ensureSingleChatSession(
                conversationId,
                userInfo.uid,
                openingAccount,
            )
            // Fails with a retry toast if setup failed or the logged-in account no longer matches
            // the one captured at construction.
            if (!ready || UserUtils.getUserInfo().uid != openingAccount) {
                ToastUtils.show("会话准备失败，请重试")
                return@launch
            }
            // Setup suspends, so the fragment may be detached by now; navigation is then dropped
            // without a message.
            if (!fragment.isAdded || fragment.view == null) return@launch
            ARouter.getInstance().build("/module_chat/chat_activity")
                .withString("params_conversation_id", conversationId)
                .withString("params_uid", userInfo.uid)
                .withString("params_nickname", userInfo.name)
                .withString("params_skill_source", "MyBuyOrderFragment")
                .withBoolean("params_chat_is_sayhello", false)
                .navigation()
        }
    }
}
