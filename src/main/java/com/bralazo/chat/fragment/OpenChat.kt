/*
 * Opens a one-to-one chat with targetUid from a friend list row for openingAccount. It first
 * checks on the IO dispatcher whether the row's conversation id is already persisted for that
 * account, and if so jumps straight to the chat page. Otherwise it asks conversationViewModel to
 * create the conversation and passes success to OpenChatConversationHandler. Cancellation, each
 * early return and the error callback clear isEnteringChat.
 */
package com.bralazo.chat.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.friend.model.FriendConversation
import com.solvimex.im.nim.core.IMCoreKitManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FriendListFragment.openChat(
    openingAccount: String,
    owner: LifecycleOwner,
    targetUid: String,
    row: FriendConversation
) {
    // Reuse the local conversation only if it is already persisted for the opening account
    val persistedConversationId = try {
        withContext(Dispatchers.IO) {
            // A null or blank id, a null data manager or an unavailable account all yield null,
            // which leads to the create path.
            row.conversationId?.takeIf { it.isNotBlank() }?.takeIf { conversationId ->
                IMCoreKitManager.instance.imDataManager
                    ?.takeIf { it.checkAccountAvailable(openingAccount, false) }
                    ?.hasPersistedP2PConversationBlock(conversationId, targetUid, openingAccount) == true
            }
        }
    } catch (error: CancellationException) {
        isEnteringChat = false
        throw error
    } catch (error: Exception) {
        // Lookup failures are reported and treated as not persisted, so creation is tried instead.
        AppUtils.postCatchedException(error)
        null
    }
    if (!persistedConversationId.isNullOrBlank()) {
        // Jumps only if the logged-in user is still openingAccount and owner is at least STARTED;
        // otherwise the click is dropped without feedback.
        if (
            UserUtils.getUserInfo().uid == openingAccount &&
            owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            AliLogService2.upChatClickLog(
                hashMapOf("uid" to targetUid, "source" to "friendList")
            )
            PageJumpUtils.goChatPage(
                persistedConversationId,
                targetUid,
                row.user.nickname,
                "friendList"
            )
        }
        isEnteringChat = false
        return
    }
    // Below INITIALIZED means the owner is DESTROYED, so no conversation is created.
    if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        isEnteringChat = false
        return
    }
    conversationViewModel.createConversation(
        anotherId = targetUid,
        extra = "friendList",
        success = OpenChatConversationHandler(this, owner, targetUid, openingAccount, row),
        error = {
            isEnteringChat = false
            if (viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
                    ?.isAtLeast(Lifecycle.State.STARTED) == true
            ) {
                ToastUtils.show(it.errorMessage)
            }
        }
    )
}
