package com.bralazo.chat.fragment

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.core.data.ShowActvityDialogEvent
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.data.DelOrdersMessage
import com.bralazo.chat.listenter.IConversationOnItemListener
import com.bralazo.chat.manager.UnreadCountManager
import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.utils.profilePeerUid
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ConversationItemListener(private val fragment: ConversationFragment) : IConversationOnItemListener {

    /**
     * Opens the chat page for a peer uid. A blank uid, or a chat already being opened, is ignored.
     */
    private fun goChatActivity(
        conversationId: String?,
        name: String?,
        uid: String?,
        form: String?
    ) {
        val chatUid = uid?.trim().orEmpty()
        if (chatUid.isEmpty()||fragment.isEnteringChat)
            return
        // Null once the view is destroyed. The coroutine below is tied to the view's lifecycle,
        // not the fragment's.
        val scopeOwner = fragment.viewLifecycleOwnerLiveData.value ?: return
        // INITIALIZED is above only DESTROYED, so this rejects just a destroyed view owner.
        if (!scopeOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
        val targetAccountUid = fragment.presenterAccountUid
        if (!fragment.isPresenterAccountCurrent(targetAccountUid)) return
        // Set before launching so a second tap arriving before the coroutine runs is rejected at
        // the check above.
        fragment.isEnteringChat = true
        scopeOwner.lifecycleScope.launch {
            // Clears isEnteringChat on every exit.
            fragment.goChatActivityCoroutine(targetAccountUid, conversationId, chatUid, form, scopeOwner, name)
        }
    }

    override fun onItemClick(uConversation: UkiConversation, isClickHead: Boolean?) {
        // Captured at click time so every step below, including deferred ones, works against the
        // same account.
        val conversationAccountUid = fragment.presenterAccountUid
            if (!fragment.isPresenterAccountCurrent(conversationAccountUid)) return
            val conversation = uConversation.imConversation
            val user = uConversation.user
            // Head taps and the "a0000000" entry keep their unread count.
            if (isClickHead != true && conversation.conversationId != "a0000000") {
                fragment.prestener?.clearUnReadCount(conversation.conversationId)
            }
            if (conversation.conversationId=="a0000002"){
                //新的朋友 "a0000002"
                ARouter.getInstance().build("/usercenter/new_friend_recommond_activity").navigation()

            }else if (conversation.conversationId=="local_activity_center"){
                //活动中心 "local_activity_center"
                EventBus.getDefault().post(ShowActvityDialogEvent())
            } else if (conversation.conversationId=="a0000003"){
                //官方公告 "a0000003"
                ARouter.getInstance().build("/usercenter/official_announcement_activity").navigation()

            } else if (conversation.conversationId=="a0000001"){
                //系统消息 "a0000001"
                UnreadCountManager.markSystemMessagesRead(
                    conversationAccountUid,
                    conversation.unReadCount
                )
                // The read count is taken from the row before the page opens.
                ARouter.getInstance().build("/usercenter/system_message_activity").navigation()
            } else if (conversation.conversationId=="a0000000"){
                //打招呼 "a0000000"
                ARouter.getInstance().build("/module_chat/say_hello_activity").navigation()
            } else if (conversation.conversationId=="111"){
                fragment.onDelOrdersMessage(DelOrdersMessage(conversation.conversationId ))
                ARouter.getInstance().build("/usercenter/DistrubutionOrdersListActivity").navigation()
            }
            else {
                var uid: String?
                if (user != null) {
                    var tempUID: String? = user.uid    // the logged-in user's own uid is not a peer uid
                    val uidEx = UserUtils.getUserInfo().uid
                    if (tempUID == uidEx)
                    {
                        tempUID = null
                    }
                    // Falls back to resolving the peer from the conversation when the row's user
                    // is the logged-in user or has no uid.
                    uid = tempUID ?: conversation.profilePeerUid(conversationAccountUid)
                }else{
                    uid= conversation.profilePeerUid(conversationAccountUid)
                }
                // Also taken when user is null, as long as the logged-in uid is non-null.
                if (user?.uid != UserUtils.getUserInfo().uid) {
                    AliLogService2.upChatClickLog(hashMapOf("uid" to uid, "source" to "messageList"))
                    if (true == isClickHead) {
                        val onlineStatus = uConversation.getOnlineStatus()
                        val roomId = onlineStatus?.roomId
                        if (!TextUtils.isEmpty(roomId)) {
                            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                                .withString(
                                    "params_room_id",
                                    roomId
                                )
                                .withString("params_room_follow_uid",uid)
                                .withString("params_room_follow_name",user?.name)
                                .navigation()
                        } else {
                            ARouter.getInstance().build("/usercenter/userpage_activity")
                                .withString(
                                    "params_page_source",
                                    "ConversationFragment01"
                                )
                                .withString("params_uid", uid)
                                .navigation()
                        }
                        // Head taps return here and skip the unread-count event posted at the end.
                        return

                    }else{
                        // peer uid unknown yet: resolve it before entering the chat
                        if (uid.isNullOrBlank() && !TextUtils.isEmpty(conversation.conversationId)) {
                            // The peer uid is resolved inside the coroutine. The account is
                            // rechecked there and the chat is dropped if the uid stays blank.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                if (!fragment.isPresenterAccountCurrent(conversationAccountUid)) return@launch
                                val requestedPeerUid = conversation.profilePeerUid(conversationAccountUid)
                                if (requestedPeerUid.isNullOrBlank()) return@launch
                                goChatActivity(
                                    conversation.conversationId,
                                    null,
                                    requestedPeerUid,
                                    "onItemClick"
                                )
                            }
                        }else{
                            goChatActivity(conversation.conversationId,user?.name,uid,"onItemClick")
                        }

                    }
                }else{
                    // For a conversation with oneself, the peer comes from the last message. The
                    // receiver overrides the sender when both differ from self. With sender B and
                    // receiver C, "C" is used. If neither qualifies, "" stays and goChatActivity
                    // does nothing.
                    var lastMessageSenderUid = ""
                    if (conversation.lastMessage?.sender != null&&
                        conversation.lastMessage?.sender!= UserUtils.getUserInfo().uid){
                        lastMessageSenderUid = "${conversation.lastMessage?.sender}"
                    }

                    if (conversation.lastMessage?.receiver != null&&
                        conversation.lastMessage?.receiver != UserUtils.getUserInfo().uid){
                        lastMessageSenderUid = "${conversation.lastMessage?.receiver}"
                    }

                    AliLogService2.upChatClickLog(hashMapOf("uid" to lastMessageSenderUid, "source" to "messageList"))
                    if (isClickHead == true) {
                        ARouter.getInstance().build("/usercenter/userpage_activity")
                            .withString(
                                "params_page_source",
                                "ConversationFragment01"
                            )
                            .withString("params_uid", lastMessageSenderUid)
                            .navigation()
                    }else {
                        goChatActivity(
                            conversation.conversationId,
                            null,
                            lastMessageSenderUid,
                            "ConversationFragment01"
                        )
                    }
                }
            }

            // Posted for every branch except a head tap on another user's row.
            fragment.prestener?.postUnreadCountEvent(conversation.conversationId)



    }

    override fun onItemLongClick(conversation: UkiConversation) {
        // The guard is captured at press time and checked again on confirm, so a dialog left open
        // across a state change deletes nothing.
        val generation = fragment.currentActionGuard()
        if (!generation()) return
        // These fixed entries cannot be deleted.
        if (conversation.imConversation.conversationId=="a0000001"
            || conversation.imConversation.conversationId=="a0000003"
            || conversation.imConversation.conversationId=="a0000002"
            || conversation.imConversation.conversationId=="a0000000"){
            return
        }

        val commDialog = CommDialog()
        commDialog.setListener(
            fragment.getString(R.string.friendly_prompt),
            fragment.getString(R.string.confirm_del_conversation),
            {},
            {
                // Dismissed whether or not the guard still holds.
                commDialog.dismiss()
                if (generation()) {
                    fragment.deleteConversation(conversation)
                }
            }
        )
        commDialog.show(
            fragment.childFragmentManager,
            "ConveresaionStausDialogFragment"
        )
    }
}
