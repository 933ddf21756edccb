/*
 * Receives the conversation id created for a friend row and opens the single chat for it. After
 * checking the id and the owner's lifecycle, it prepares the session through ConversationManager
 * in the owner's lifecycle scope. It jumps to the chat page only if preparation succeeded, the
 * same account is still signed in and the owner is at least started. Every exit path clears the
 * fragment's isEnteringChat flag.
 */
package com.bralazo.chat.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.friend.model.FriendConversation
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.entity.ConversationId
import kotlinx.coroutines.launch

internal class OpenChatConversationHandler(
    private val fragment: FriendListFragment,
    private val owner: LifecycleOwner,
    private val targetUid: String,
    private val openingAccount: String,
    private val row: FriendConversation
) : (ConversationId) -> Unit {
    override fun invoke(conversation: ConversationId) {
        val chatConversationId = conversation.conversationId
        if (chatConversationId.isNullOrBlank()) {
            fragment.isEnteringChat = false
            ToastUtils.show("创建会话失败")
            return
        }
        val lifecycleState = owner.lifecycle.currentState
        // Every lifecycle state except DESTROYED is at least INITIALIZED, so this returns only
        // once the owner is destroyed.
        if (!lifecycleState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            fragment.isEnteringChat = false
            return
        }
        owner.lifecycleScope.launch {
            try {
                val prepared = ConversationManager.ensureSingleChatSession(
                    chatConversationId,
                    targetUid,
                    openingAccount
                )
                // A failed preparation or a change of signed-in account during the suspend shows a
                // retry toast instead of navigating; if the owner fell below STARTED, nothing is
                // shown.
                if (!prepared || UserUtils.getUserInfo().uid != openingAccount) {
                    ToastUtils.show("会话准备失败，请重试")
                } else if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    AliLogService2.upChatClickLog(
                        hashMapOf(
                            "uid" to targetUid,
                            "source" to "friendList",
                        )
                    )
                    PageJumpUtils.goChatPage(
                        chatConversationId,
                        targetUid,
                        row.user.nickname,
                        "friendList"
                    )
                }
            } catch (_: Exception) {
                // Errors are toasted only while the owner is still started.
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    ToastUtils.show("进入聊天失败")
                }
            } finally {
                fragment.isEnteringChat = false
            }
        }
    }
}
