/*
 * Shows the greeting conversations as a plain list that is replaced whole on each
 * onDataSourceChanged and redrawn with notifyDataSetChanged. Each row reuses the main conversation
 * row layout with the menu and id hidden. Row taps, head taps and long presses all go to one
 * IConversationOnItemListener, with true passed only for the head.
 */
package com.bralazo.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemConversationBinding
import com.bralazo.chat.friend.FriendTimeFormatter
import com.bralazo.chat.listenter.IConversationOnItemListener
import com.solvimex.im.nim.core.conversation.UkiConversation

/**
 * 打招呼会话列表：the chats this user opened with a greeting that got no answer yet.
 */
class HelloConversationAdaper : RecyclerView.Adapter<HelloConversationAdaper.Holder>() {

    private val conversations = ArrayList<UkiConversation>()
    private var onItemListener: IConversationOnItemListener? = null

    /**
     * Returns the backing list itself, so its contents change with the next onDataSourceChanged or
     * clearCache.
     */
    val datas: List<UkiConversation>
        get() = conversations

    fun setConversationOnItemListener(listener: IConversationOnItemListener?) {
        onItemListener = listener
    }

    fun onDataSourceChanged(list: List<UkiConversation>) {
        // Copied first so that passing datas back in does not empty the source before it is read.
        val snapshot = ArrayList(list)
        conversations.clear()
        conversations.addAll(snapshot)
        notifyDataSetChanged()
    }

    /**
     * Empties the backing list only; no notify call is made here.
     */
    fun clearCache() {
        conversations.clear()
    }

    override fun getItemCount(): Int = conversations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ModuleChatItemConversationBinding.inflateWithRoot(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(conversations[position])
    }

    inner class Holder(private val binding: ModuleChatItemConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(conversation: UkiConversation) {
            val user = conversation.user
            val im = conversation.imConversation
            val banned = (user?.isBanned ?: 0) == 1
            // Banned users show a mask; others show their name, or empty text when there is none.
            binding.tvTitle.text = if (banned) "****" else user?.name.orEmpty()
            if (banned) {
                GlideUtils.loadImage(R.mipmap.img_error_holder_circle, binding.imgHead)
            } else {
                GlideUtils.loadAvatar(binding.imgHead, user?.avatarUrl, user?.isDynamicAvatar)
            }
            binding.tvId.visibility = View.GONE
            binding.llMenu.visibility = View.GONE
            binding.tvMsgContent.text = im.previewContent.orEmpty()
            // Uses the last message's send time, or else the update time; 0 or less leaves the
            // time blank.
            val time = im.lastMessage?.sendTs ?: im.updateTime
            binding.tvTime.text = if (time > 0) TimeUtils.convertTimeToFormat2(time) else ""
            binding.tvMsgUnReadNumber.visibility = if (im.unReadCount > 0) View.VISIBLE else View.GONE
            binding.tvMsgUnReadNumber.text = FriendTimeFormatter.unread(im.unReadCount)
            binding.llMain.setOnClickListener { onItemListener?.onItemClick(conversation, false) }
            // Head taps pass true and row taps pass false.
            binding.imgHead.setOnClickListener { onItemListener?.onItemClick(conversation, true) }
            binding.llMain.setOnLongClickListener {
                onItemListener?.onItemLongClick(conversation)
                true
            }
        }
    }
}
