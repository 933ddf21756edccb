/*
 * Resolves a conversation id and opens the chat screen through ARouter. When IM is not logged in
 * as the expected account, a non-blank passed id is used, otherwise one is requested for the peer.
 * When it is, resolveConversationRoute decides. The finally block clears isEnteringChat on every
 * exit path, including early returns and exceptions.
 */
package com.bralazo.chat.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode

internal suspend fun ConversationFragment.goChatActivityCoroutine(
    expectedAccount: String,
    conversationId: String?,
    targetUid: String?,
    form: String?,
    owner: LifecycleOwner,
    name: String?
) {
    try {
        val resolvedConversationId = when {
            // IM not logged in, or logged in with another account
            IMClientManager.instance.IMStatusCode != IMStatusCode.LOGIN_SUCCESS ||
                IMClientManager.instance.IMAccount != expectedAccount -> {
                conversationId?.takeIf { it.isNotBlank() }
                    ?: requestConversationIdForPeer(targetUid, form)
            }
            else -> resolveConversationRoute(conversationId.orEmpty(), targetUid, expectedAccount, form)
        }
        // The account can change while the lookups suspend, so a result for a stale account is
        // dropped.
        if (!isPresenterAccountCurrent(expectedAccount)) return
        // Skips navigation if the owner fell below STARTED during the lookup.
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        if (resolvedConversationId.isNullOrBlank()) {
            ToastUtils.show("会话信息异常，请稍后重试")
            return
        }
        ARouter.getInstance().build("/module_chat/chat_activity")
            .withString("params_conversation_id", resolvedConversationId)
            .withString("params_skill_source", form)
            .withString("params_nickname", name)
            .withString("params_uid", targetUid)
            .navigation()
    } finally {
        isEnteringChat = false
    }
}
