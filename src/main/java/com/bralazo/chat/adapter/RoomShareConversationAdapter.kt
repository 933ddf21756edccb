/*
 * Shows the conversations a room can be shared to, reusing the parent's diffing, conversation map
 * and profile requests with a share row layout. The share button reports to
 * IShareConversationOnItemListener. Row taps and long presses still go to the parent's
 * IConversationOnItemListener.
 */
package com.bralazo.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.GlideUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemConversationRoomShareBinding
import com.bralazo.chat.friend.FriendTimeFormatter
import com.bralazo.chat.listenter.IShareConversationOnItemListener
import com.bralazo.chat.viewmodel.ConversationViewModel
import com.solvimex.im.nim.core.conversation.UkiConversation

/**
 * The conversations a room can be shared to: one row per peer with a share button.
 */
class RoomShareConversationAdapter(conversationViewModel: ConversationViewModel) :
    RoomConversationAdapter(conversationViewModel) {

    private var shareOnItemListener: IShareConversationOnItemListener? = null

    fun setShareConversationOnItemListener(listener: IShareConversationOnItemListener?) {
        shareOnItemListener = listener
    }

    /**
     * Every row is a ShareHolder, so the parent's Holder is never created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ShareHolder(ModuleChatItemConversationRoomShareBinding.inflateWithRoot(LayoutInflater.from(parent.context), parent, false))

    /**
     * The parent's payload overload still lands here for other payloads. Its select and unselect
     * branches cast to Holder, which a ShareHolder is not, so they leave these rows unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val conversation = conversationMap[differ.currentList[position].conversationId] ?: return
        requestProfileIfMissing(conversation)
        (holder as? ShareHolder)?.bind(conversation)
    }

    inner class ShareHolder(private val binding: ModuleChatItemConversationRoomShareBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(conversation: UkiConversation) {
            val user = conversation.user
            val banned = (user?.isBanned ?: 0) == 1
            // Banned users show a mask; others show their name, or empty text.
            binding.userName.text = if (banned) "****" else user?.name.orEmpty()
            if (banned) {
                GlideUtils.loadImage(R.mipmap.img_error_holder_circle, binding.imgHead)
            } else {
                GlideUtils.loadAvatar(binding.imgHead, user?.avatarUrl, user?.isDynamicAvatar)
            }
            // Only sex 1 shows the male icon; any other value, or no profile, shows the female
            // icon.
            binding.userSex.setImageDrawable(
                getDrawableResource(if (user?.sex == 1) R.mipmap.ic_game_man else R.mipmap.ic_game_woman)
            )
            val unread = conversation.imConversation.unReadCount
            binding.tvMsgUnReadNumber.visibility = if (unread > 0) View.VISIBLE else View.GONE
            binding.tvMsgUnReadNumber.text = FriendTimeFormatter.unread(unread)
            // The share button goes to the share listener; the row itself goes to the parent's
            // listener.
            binding.operationButton.setOnClickListener { shareOnItemListener?.onItemClick(conversation) }
            binding.clContent.setOnClickListener { onItemListener?.onItemClick(conversation, false) }
            binding.clContent.setOnLongClickListener {
                onItemListener?.onItemLongClick(conversation)
                true
            }
        }
    }
}
