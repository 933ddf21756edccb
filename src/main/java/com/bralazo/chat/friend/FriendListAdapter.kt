/*
 * Binds friend conversation rows into a RecyclerView. ListAdapter diffs each submitted list with
 * DIFF, onCreateViewHolder inflates the item binding, and onBindViewHolder passes each row to
 * Holder.bind. Because holders are recycled, bind sets every view's state from the row and sends
 * row, avatar and delete taps to the Listener. bindAvatar tags the ImageView with a key, so an
 * avatar that has not changed is not reloaded when the row is bound again.
 */
package com.bralazo.chat.friend

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.image.ImageLoader
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils

import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemFriendBinding
import com.bralazo.chat.friend.model.FriendConversation

class FriendListAdapter(
    private val listener: Listener
) : ListAdapter<FriendConversation, FriendListAdapter.Holder>(DIFF) {

    /**
     * Each callback receives the row that was bound when the tap happened, not an adapter
     * position.
     */
    interface Listener {
        fun onRowClick(row: FriendConversation)
        fun onAvatarClick(row: FriendConversation)
        fun onDeleteClick(row: FriendConversation)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FriendConversation>() {
            // Rows count as the same item when their user uid matches, so a new preview or unread
            // count updates the row in place instead of removing and inserting it.
            override fun areItemsTheSame(oldItem: FriendConversation, newItem: FriendConversation): Boolean {
                return oldItem.user.uid == newItem.user.uid
            }
            override fun areContentsTheSame(oldItem: FriendConversation, newItem: FriendConversation): Boolean {
                // Any difference between the whole rows, compared with ==, causes a rebind.
                return oldItem == newItem
            }
        }
    }

    inner class Holder(private val binding: ModuleChatItemFriendBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(row: FriendConversation) {
            val user = row.user
            // A qinYouName that is neither null nor empty decides whether the relationship badge
            // is shown.
            val isFriend = !user.qinYouName.isNullOrEmpty()
            
            if (user.isBan) {
                // Banned users get a masked title instead of their display name.
                binding.tvTitle.text = "****"
            } else {
                binding.tvTitle.text = row.displayName
            }
            // redName is a hex colour without its leading #, for example "FF3366" parses as
            // #FF3366. An empty or unparsable value becomes null, and the skin default colour is
            // used instead.
            val redName = row.redName
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        Color.parseColor("#$it")
                    } catch (_: IllegalArgumentException) {
                        null
                    }
                }
            binding.tvTitle.setTextColor(
                redName ?: getColorResource(R.color.color_222222_skin_ffffff)
            )
            
            if (isFriend) {
                binding.tvRelationship.visibility = View.VISIBLE
                binding.tvRelationship.text = "${user.qinYouName}Lv.${user.qinYouLevel}"
                // Each of the three known names picks its own badge drawable, and any other name
                // falls back to the best-friend badge.
                when(user.qinYouName) {
                    "挚友" -> binding.tvRelationship.setBackground(getDrawableResource(R.drawable.icon_friend_best))
                    "闺蜜" -> binding.tvRelationship.setBackground(getDrawableResource(R.drawable.icon_friend_sister))
                    "兄弟" -> binding.tvRelationship.setBackground(getDrawableResource(R.drawable.icon_friend_brother))
                    else -> binding.tvRelationship.setBackground(getDrawableResource(R.drawable.icon_friend_best))
                }
            } else {
                binding.tvRelationship.visibility = View.GONE
                binding.tvRelationship.text = ""
            }
            
            // A null or empty preview shows a fixed placeholder text instead.
            binding.tvMessage.text = if (TextUtils.isEmpty(row.preview)) "暂无消息" else row.preview
            // Offline duration is only shown for friends who are offline and not in a room
            val offlineStatusText = if (row.isOnline || !row.roomId.isNullOrEmpty()) {
                ""
            } else {
                FriendTimeFormatter.offlineDuration(row.lastPingAt)
            }
            binding.offlineStatusGroup.visibility = if (offlineStatusText.isNotEmpty()) View.VISIBLE else View.GONE
            // A non-empty duration gets a " |" suffix that separates it from the rest of the row.
            binding.tvOfflineStatus.text = if (offlineStatusText.isNotEmpty()) "$offlineStatusText |" else ""
            binding.ivOfflineStatus.setImageDrawable(
                if (offlineStatusText.isNotEmpty()) {
                    // mutate() gives this drawable its own state, so tinting it to the text colour
                    // does not tint other drawables loaded from the same resource.
                    getDrawableResource(R.drawable.module_chat_ic_friend_offline)?.mutate()?.apply {
                        setTint(binding.tvOfflineStatus.currentTextColor)
                    }
                } else {
                    null
                }
            )
            // A timestamp of zero or below means there is no last message, so the time view is
            // hidden.
            binding.tvTime.text = if (row.lastMessageAt > 0) TimeUtils.convertTimeToFormat2(row.lastMessageAt) else ""
            binding.tvTime.visibility = if (row.lastMessageAt > 0) View.VISIBLE else View.GONE
            // When the unread count is zero or below, the formatted text is still set, but the
            // view is hidden.
            binding.tvUnread.text = FriendTimeFormatter.conversationUnread(row.unreadCount)
            binding.tvUnread.visibility = if (row.unreadCount > 0) View.VISIBLE else View.GONE
            // The online dot shows only when the user is not in a room, so it never appears
            // together with the room icons.
            binding.ivOnline.visibility = if (row.isOnline && row.roomId.isNullOrEmpty()) View.VISIBLE else View.GONE
            val inRoom = !row.roomId.isNullOrEmpty()
            binding.imgRoom.visibility = if (inRoom) View.VISIBLE else View.GONE
            binding.imgAnimRooming.visibility = if (inRoom) View.VISIBLE else View.GONE
            // The animated room indicator is loaded only while its views are visible.
            if (inRoom) {
                ImageLoader.withWebp(
                    binding.imgAnimRooming.context,
                    binding.imgAnimRooming,
                    R.drawable.chatting
                )
            }
            // This view is always hidden and cleared for every row.
            binding.tvRelation.visibility = View.GONE
            binding.tvRelation.text = ""
            bindAvatar(binding.ivAvatar, user.avatarUrl, user.isDynamicAvatar, user.isBan)
            
            // Listeners are set again on each bind, so they capture the current row rather than a
            // row from an earlier bind of this recycled holder.
            binding.content.setOnClickListener { listener.onRowClick(row) }
            binding.ivAvatar.setOnClickListener { listener.onAvatarClick(row) }
            binding.deleteButton.setOnClickListener { listener.onDeleteClick(row) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ModuleChatItemFriendBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun bindAvatar(imageView: ImageView, avatarUrl: String?, isDynamic: Boolean, isBanned: Boolean) {
        val avatarKey = when {
            isBanned -> "banned"
            else -> "$avatarUrl\u0001$isDynamic"
        }
        // Skip reloading when the same avatar is already shown
        if (imageView.getTag(R.id.tag_conversation_avatar_request) == avatarKey &&
            imageView.drawable != null &&
            !imageView.isAvatarPlaceholder()
        ) return
        // The key is recorded before loading starts, so the next bind with the same key is skipped
        // once a non-placeholder image is showing.
        imageView.setTag(R.id.tag_conversation_avatar_request, avatarKey)
        if (isBanned) {
            imageView.setImageResource(R.mipmap.img_error_holder_circle)
        } else {
            GlideUtils.loadAvatar(imageView, avatarUrl, isDynamic)
        }
    }

    /**
     * Drawables from the same resource share a constantState, so while the placeholder is showing,
     * bindAvatar reloads. A drawable without a constantState counts as not the placeholder.
     */
    private fun ImageView.isAvatarPlaceholder(): Boolean {
        val currentDrawable = drawable?.constantState ?: return false
        val placeholderDrawable = AppCompatResources.getDrawable(
            context,
            R.mipmap.img_error_holder_circle
        )?.constantState ?: return false
        return currentDrawable == placeholderDrawable
    }
}
