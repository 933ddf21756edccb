/*
 * Fragment with test buttons that each start one instant-messaging action: sending a text message,
 * logging in, registering a chat room, or obtaining a P2P conversation. The send and conversation
 * buttons both use conversatioId, and the conversation button keeps its result in imConversation.
 * Login takes the uid and im token from UserUtils.
 */
package com.galnoto.guoguo.fragment

import androidx.fragment.app.Fragment

import cn.calravio.chatroom.chat.ChatRoomServiceV2
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.utils.UserUtils

import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.config.LoginInfo
import com.solvimex.im.nim.listener.IMCallable
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMSessionID
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.message.utils.MessageBuilder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.FragmentMessageBinding

/**
 * The layout id defaults to fragment_message and reaches the base class through getMLayoutId.
 */
class MessageFragment(
    private val mLayoutId: Int = R.layout.fragment_message
) : DataBindingFragment<FragmentMessageBinding>() {

    private var imConversation: IMConversation? = null
    /**
     * Shared by the send and conversation buttons.
     */
    private var conversatioId = "18e3fcec342f19705ff335b5d05b7a28"
    companion object {
        fun newInstance(): Fragment {
            return MessageFragment()
        }
    }

    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    override fun onCreated() {
        // With a null binding, no listeners are attached.
        binding?.apply {
            btn.setOnClickListener {
                // The sender id and text are fixed, and the message goes out through the message
                // service.
                val message = MessageBuilder.createTextMessage("1680783009923178", "发送消息了")
                message.setReceiver("10001411")
                message.setSender("1680783009923178")
                message.setReceiver(conversatioId)
                IMClientManager.instance.getMessageService().sendMessage(message)
            }
            btnLogin.setOnClickListener {
                // A null im token skips the login call.
                val token = UserUtils.getUserInfo().im?.token ?: return@setOnClickListener
                IMClientManager.instance.getAuthService()
                    .login(LoginInfo(UserUtils.getUserInfo().uid, token))
            }
            btnCreateConversation.setOnClickListener {
                // Registers with a fixed id and a null second argument.
                ChatRoomServiceV2.newInstance().register("1680783009923178", null);
            }

            btnJoinRoom.setOnClickListener {
                val builder = IMConversation.Builder()
                builder.setConversationId(conversatioId)
                builder.setType(ConversationType.P2P)
                builder.setSceneFrom(1)
                builder.setSessionId(IMSessionID("10001411", "10001411"))
                builder.setNewFrom("")
                builder.setSource("source")
                // The callable hands back the builder set up above, and each click replaces
                // imConversation with the newly obtained conversation.
                imConversation = IMClientManager.instance.getConversationService()
                    .obtainConversation(object : IMCallable<IMConversation.Builder> {
                        override fun call(): IMConversation.Builder {
                            return builder
                        }
                    }, true, true)
            }
        }
    }
}
