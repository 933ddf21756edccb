/*
 * Shows the main conversation list by flattening each UkiConversation into a ConversationItem
 * keyed by conversation id, then diffing those rows with AsyncListDiffer. The conversations
 * themselves stay in a map that click handlers read at click time. Each onDataSourceChanged stores
 * the new conversations, prunes ids that left the list, then submits; once the diff commits, every
 * row of that submit is handed to the profile snapshot store. A profile published through
 * rememberProfile overrides the profile fields of a row later built from an older read. Payload
 * strings let a bind touch only the preview, online or pinned part of a row.
 */
package com.bralazo.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemConversationBinding
import com.bralazo.chat.friend.FriendTimeFormatter
import com.bralazo.chat.listenter.IConversationOnItemListener
import com.bralazo.chat.listenter.IConversationSlideOnItemListener
import com.bralazo.chat.utils.ConversationPreviewFormatter
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.utils.profilePeerUid

/**
 * 会话列表适配器。Rows are diffed as AdapterItems built from the conversations; a payload names the
 * only part of a row that changed (see ConversationAdaperDiffCallback).
 */
class ConversationAdaper(
    private val accountUid: () -> String
) : RecyclerView.Adapter<ConversationAdaper.Holder>() {

    /**
     * What a row shows, flattened from a conversation so that rows can be compared.
     */
    data class ConversationItem(
        val conversationId: String,
        val userUid: String?,
        val userName: String?,
        val userAvatar: String?,
        val userDynamicAvatar: Boolean,
        val userBanned: Boolean,
        val userTimestamp: Long,
        val unreadCount: Int,
        val previewContent: String?,
        val previewMessageId: String?,
        val previewMessageType: String?,
        val previewMessageContent: String?,
        val showPreviewContent: Boolean,
        val lastMessageId: String?,
        val lastMessageSender: String?,
        val lastMessageType: String?,
        val previewTime: Long,
        val onlineStatus: String?,
        val onlineRoomId: String?,
        val onlineRedName: String?,
        val pinned: Boolean,
    )

    /**
     * The key is the conversation id; a null conversation makes bind leave the row's views
     * untouched.
     */
    data class AdapterItem(val key: String, val conversation: ConversationItem?)

    /**
     * Diffs off the main thread, so currentList is what is on screen and can trail the newest
     * submitted list until the commit.
     */
    private val differ = AsyncListDiffer(this, ConversationAdaperDiffCallback())
    /**
     * Holds the newest conversation per id. It is written before the diff commits and pruned to
     * the ids of the latest submit, and click handlers read it.
     */
    private val conversations = LinkedHashMap<String, UkiConversation>()
    /**
     * Holds profile snapshots per conversation; this class calls only newerThan, retain, remember
     * and onCommit on it.
     */
    private val profileSnapshots = ProfileSnapshotStore(
        ConversationProfileTimestampOverride,
        ConversationProfileUidOverride,
        ConversationProfileSameProfileOverride(this)
    )
    private var onItemListener: IConversationOnItemListener? = null
    private var slideOnItemListener: IConversationSlideOnItemListener? = null

    /**
     * Follows on-screen order and drops any row whose conversation was pruned by a later submit.
     */
    val datas: List<UkiConversation>
        get() = differ.currentList.mapNotNull { conversations[it.key] }

    fun setConversationOnItemListener(listener: IConversationOnItemListener?) {
        onItemListener = listener
    }

    fun setConversationSlideOnItemListener(listener: IConversationSlideOnItemListener?) {
        slideOnItemListener = listener
    }

    /**
     * Same profile when name, avatar and ban state match; the fetch time does not count.
     */
    fun hasSameProfile(first: ConversationItem, second: ConversationItem): Boolean =
        first.userUid == second.userUid &&
            first.userName == second.userName &&
            first.userAvatar == second.userAvatar &&
            first.userDynamicAvatar == second.userDynamicAvatar &&
            first.userBanned == second.userBanned

    /**
     * The account uid is read once and used for every row. Example: submitting [a, b] after [a, b,
     * c] rebuilds a and b and removes c from the map and the snapshots. Only after the diff
     * commits are a and b passed to onCommit and commitCallback run.
     */
    fun onDataSourceChanged(list: List<UkiConversation>, commitCallback: (() -> Unit)? = null) {
        val account = accountUid()
        val items = list.map { conversation ->
            val id = conversation.imConversation.conversationId
            // Stored before the diff commits, so a click on a row that is still shown reaches this
            // newer object.
            conversations[id] = conversation
            val built = toItem(conversation, account)
            // A profile published after this list was read is newer than the row built from it.
            val item = profileSnapshots.newerThan(id, built)?.let { snapshot ->
                built.copy(
                    userName = snapshot.userName,
                    userAvatar = snapshot.userAvatar,
                    userDynamicAvatar = snapshot.userDynamicAvatar,
                    userBanned = snapshot.userBanned,
                    userTimestamp = snapshot.userTimestamp
                )
            } ?: built
            AdapterItem(id, item)
        }
        // Pruning uses the ids of this list, so a conversation absent from it loses both its
        // stored object and its profile snapshot.
        val ids = items.map { it.key }.toSet()
        conversations.keys.retainAll(ids)
        profileSnapshots.retain(ids)
        // Runs after this list is applied; the rows passed to onCommit are the items of this
        // submit.
        differ.submitList(items) {
            items.forEach { item -> item.conversation?.let { profileSnapshots.onCommit(item.key, it) } }
            commitCallback?.invoke()
        }
    }

    /**
     * Remembers a freshly published profile so an older list submitted later keeps it.
     */
    fun rememberProfile(conversation: UkiConversation) {
        // Built with the current account, so the snapshot has the same fields a row from the next
        // list would have.
        val id = conversation.imConversation.conversationId
        profileSnapshots.remember(id, toItem(conversation, accountUid()))
    }

    /**
     * Null for a position outside the shown list, or for a row whose conversation was pruned.
     */
    fun getConversation(position: Int): UkiConversation? =
        differ.currentList.getOrNull(position)?.let { conversations[it.key] }

    /**
     * Reads everything once; pinned state comes from ConversationUtils at build time, so a pin
     * change appears only in the next built row.
     */
    private fun toItem(conversation: UkiConversation, account: String): ConversationItem {
        val im = conversation.imConversation
        val user = conversation.user
        val preview = im.previewMessage
        val last = im.lastMessage
        val online = conversation.getOnlineStatus()
        // The time falls back in order: preview send time, then last message send time, then
        // update time. With no preview and a last message sent at 1200, previewTime is 1200. Only
        // isBanned equal to 1 counts as banned, and onlineRedName is always null here.
        return ConversationItem(
            conversationId = im.conversationId,
            userUid = user?.uid ?: im.profilePeerUid(account),
            userName = user?.name,
            userAvatar = user?.avatarUrl,
            userDynamicAvatar = user?.isDynamicAvatar == true,
            userBanned = (user?.isBanned ?: 0) == 1,
            userTimestamp = user?.timestamp ?: 0L,
            unreadCount = im.unReadCount,
            previewContent = im.previewContent,
            previewMessageId = preview?.messageId,
            previewMessageType = preview?.type,
            previewMessageContent = preview?.content,
            showPreviewContent = !im.previewContent.isNullOrEmpty(),
            lastMessageId = last?.messageId,
            lastMessageSender = last?.sender,
            lastMessageType = last?.type,
            previewTime = preview?.sendTs ?: last?.sendTs ?: im.updateTime,
            onlineStatus = online?.status?.name,
            onlineRoomId = online?.roomId,
            onlineRedName = null,
            pinned = ConversationUtils.isPinned(im.conversationId),
        )
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ModuleChatItemConversationBinding.inflateWithRoot(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    /**
     * An empty payload list, or a row without a conversation, gets a full bind. Otherwise each
     * payload rebinds its part in order, and an unknown payload falls back to a full bind.
     */
    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        val item = differ.currentList[position]
        val conversation = item.conversation
        if (payloads.isEmpty() || conversation == null) {
            holder.bind(item)
            return
        }
        payloads.forEach { payload ->
            when (payload) {
                "payload_preview_content" -> holder.bindPreview(conversation)
                "payload_online_status" -> holder.bindOnline(conversation)
                "payload_pinned" -> holder.bindPinned(conversation)
                else -> holder.bind(item)
            }
        }
    }

    inner class Holder(private val binding: ModuleChatItemConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: AdapterItem) {
            val conversation = item.conversation ?: return
            val id = conversation.conversationId
            val office = ConversationUtils.isOfficeMes(id)
            // Banned users show a mask and others their name; an empty name falls back to the uid,
            // or to empty text.
            binding.tvTitle.text = when {
                conversation.userBanned -> "****"
                !conversation.userName.isNullOrEmpty() -> conversation.userName
                else -> conversation.userUid.orEmpty()
            }
            binding.tvId.visibility = View.GONE
            if (conversation.userBanned) {
                GlideUtils.loadImage(R.mipmap.img_error_holder_circle, binding.imgHead)
            } else {
                GlideUtils.loadAvatar(binding.imgHead, conversation.userAvatar, conversation.userDynamicAvatar)
            }
            bindPreview(conversation)
            bindOnline(conversation)
            bindPinned(conversation)
            // Official entries can be neither pinned nor deleted.
            binding.llMenu.visibility = if (office) View.GONE else View.VISIBLE
            // Handlers look the conversation up by id when tapped, so they pass the newest stored
            // object and do nothing once it is pruned.
            binding.llMain.setOnClickListener {
                conversations[id]?.let { onItemListener?.onItemClick(it, false) }
            }
            binding.llMain.setOnLongClickListener {
                conversations[id]?.let { onItemListener?.onItemLongClick(it) }
                true
            }
            binding.imgHead.setOnClickListener {
                // A head tap on an official entry passes false, so it acts like a row tap.
                conversations[id]?.let { onItemListener?.onItemClick(it, !office) }
            }
            binding.flPinned.setOnClickListener {
                conversations[id]?.let { slideOnItemListener?.onItemPinnedClick(it) }
            }
            binding.flDelete.setOnClickListener {
                conversations[id]?.let { slideOnItemListener?.onItemDeleteClick(it) }
            }
        }

        fun bindPreview(conversation: ConversationItem) {
            binding.tvMsgContent.text = ConversationPreviewFormatter.parse(
                conversation.previewContent,
                conversation.previewMessageType,
                conversation.previewMessageContent,
                conversation.showPreviewContent
            )
            // A zero or negative time leaves the time blank.
            binding.tvTime.text =
                if (conversation.previewTime > 0) TimeUtils.convertTimeToFormat2(conversation.previewTime) else ""
            binding.tvMsgUnReadNumber.visibility = if (conversation.unreadCount > 0) View.VISIBLE else View.GONE
            binding.tvMsgUnReadNumber.text = FriendTimeFormatter.unread(conversation.unreadCount)
        }

        fun bindOnline(conversation: ConversationItem) {
            // Being in a room wins: the online dot shows only outside a room, and only when the
            // status name is exactly Online.
            val inRoom = !conversation.onlineRoomId.isNullOrEmpty()
            binding.imgRoom.visibility = if (inRoom) View.VISIBLE else View.GONE
            binding.imgAnimRooming.visibility = if (inRoom) View.VISIBLE else View.GONE
            binding.imgOnLine.visibility =
                if (!inRoom && conversation.onlineStatus == "Online") View.VISIBLE else View.GONE
        }

        fun bindPinned(conversation: ConversationItem) {
            binding.tvlPinned.text = if (conversation.pinned) "取消置顶" else "置顶"
            // The content view is marked selected while the conversation is pinned.
            binding.clContent.isSelected = conversation.pinned
        }
    }
}
