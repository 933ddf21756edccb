/*
 * Shows the room's private chats as avatar rows. It diffs small Row values keyed by conversation
 * id, while the full conversations sit in a map that binding reads by id. onDataSourceChanged
 * refills that map before submitting rows, so each bind finds its conversation. Binding a row
 * whose peer has no profile asks ConversationViewModel for it. The differ, the map and the request
 * helper are open to subclasses, which swap the row layout but keep this flow.
 */
package com.bralazo.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemConversationRoomBinding
import com.bralazo.chat.friend.FriendTimeFormatter
import com.bralazo.chat.listenter.IConversationOnItemListener
import com.bralazo.chat.viewmodel.ConversationViewModel
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.utils.UserCacheManager
import com.solvimex.im.nim.utils.profilePeerUid

/**
 * 房间内私聊的会话头像列表。The "select" and "unselect" payloads mark the open chat; a peer
 * without a profile is asked for once, and the answer arrives as "payload_user_info".
 */
open class RoomConversationAdapter(val conversationViewModel: ConversationViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What a row shows; rows are compared on it. */
    data class Row(
        val conversationId: String,
        val unreadCount: Int,
        val updateTime: Long,
        val userUid: String?,
        val userName: String?,
        val userAvatar: String?,
    )

    private companion object {
        /**
         * Same item by conversation id; same contents only when every Row field matches, so a
         * changed unread count, update time or profile field rebinds the row.
         */
        val DIFF = object : DiffUtil.ItemCallback<Row>() {
            override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean =
                oldItem.conversationId == newItem.conversationId

            override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem == newItem
        }
    }

    /**
     * Public so subclasses can read the shown rows in order.
     */
    val differ = AsyncListDiffer(this, DIFF)
    /**
     * Cleared and refilled on every onDataSourceChanged; a row whose id is absent here binds
     * nothing.
     */
    val conversationMap = HashMap<String, UkiConversation>()
    /**
     * Holds the conversation ids already requested. Entries are never removed in this class, so
     * each id is asked about once for the adapter's lifetime.
     */
    private val requestedProfiles = HashSet<String>()
    protected var onItemListener: IConversationOnItemListener? = null

    val datas: List<UkiConversation>
        get() = differ.currentList.mapNotNull { conversationMap[it.conversationId] }

    fun setConversationOnItemListener(listener: IConversationOnItemListener?) {
        onItemListener = listener
    }

    fun onDataSourceChanged(list: List<UkiConversation>) {
        // Filled before submitList, so rows bound after the diff find their conversation.
        conversationMap.clear()
        list.forEach { conversationMap[it.imConversation.conversationId] = it }
        differ.submitList(list.map { toRow(it) })
    }

    /**
     * Deletes the conversation with its messages and drops its row.
     */
    fun removeConversation(conversationId: String) {
        IMClientManager.instance.conversationService.deleteConversation(conversationId, true)
        conversationMap.remove(conversationId)
        // Filters the shown rows rather than the last submitted list.
        differ.submitList(differ.currentList.filter { it.conversationId != conversationId })
    }

    private fun toRow(conversation: UkiConversation): Row = Row(
        conversationId = conversation.imConversation.conversationId,
        unreadCount = conversation.imConversation.unReadCount,
        updateTime = conversation.imConversation.updateTime,
        userUid = conversation.user?.uid,
        userName = conversation.user?.name,
        userAvatar = conversation.user?.avatarUrl,
    )

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ModuleChatItemConversationRoomBinding.inflateWithRoot(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val conversation = conversationMap[differ.currentList[position].conversationId] ?: return
        requestProfileIfMissing(conversation)
        (holder as? Holder)?.bind(conversation)
    }

    /**
     * select is checked before unselect, so a payload list holding both selects the row. Any other
     * payload, and an empty list, gets a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.contains("select") -> (holder as? Holder)?.setSelected(true)
            payloads.contains("unselect") -> (holder as? Holder)?.setSelected(false)
            else -> onBindViewHolder(holder, position)
        }
    }

    /**
     * Skips when a profile is present, when no peer uid can be derived, or when this conversation
     * was already asked about.
     */
    protected fun requestProfileIfMissing(conversation: UkiConversation) {
        if (conversation.user != null) return
        val account = UserUtils.getUserInfo().uid
        val conversationId = conversation.imConversation.conversationId
        val peer = conversation.imConversation.profilePeerUid(account) ?: return
        // The id is recorded before the request, so a failed request is not retried here.
        if (!requestedProfiles.add(conversationId)) return
        // The handler gets the account, that account's UserCacheManager generation, the peer, the
        // id and this adapter; errors go to ApiExceptionHandler.
        conversationViewModel.getUserInfo(
            peer,
            UserInfoHandler(account, UserCacheManager.generationFor(account), peer, conversationId, this),
            ApiExceptionHandler
        )
    }

    inner class Holder(private val binding: ModuleChatItemConversationRoomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(conversation: UkiConversation) {
            val user = conversation.user
            if ((user?.isBanned ?: 0) == 1) {
                GlideUtils.loadImage(R.mipmap.img_error_holder_circle, binding.imgHead)
            } else {
                GlideUtils.loadAvatar(binding.imgHead, user?.avatarUrl, user?.isDynamicAvatar)
            }
            val unread = conversation.imConversation.unReadCount
            binding.tvMsgUnReadNumber.visibility = if (unread > 0) View.VISIBLE else View.GONE
            binding.tvMsgUnReadNumber.text = FriendTimeFormatter.unread(unread)
            // Row taps always pass false; this row has no separate head tap.
            binding.clContent.setOnClickListener { onItemListener?.onItemClick(conversation, false) }
            binding.clContent.setOnLongClickListener {
                onItemListener?.onItemLongClick(conversation)
                true
            }
        }

        fun setSelected(selected: Boolean) {
            binding.clContent.isSelected = selected
        }
    }
}
