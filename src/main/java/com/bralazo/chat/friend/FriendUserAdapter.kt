package com.bralazo.chat.friend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.GlideUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemFriendUserBinding
import com.bralazo.chat.friend.model.FriendUser

/**
 * Users found by a search or recommended on the add-friend page. The add button applies for
 * friendship; users who are already friends show it disabled.
 */
class FriendUserAdapter(
    private val mode: Mode,
    private val onApply: (FriendUser) -> Unit,
    private val onAvatarClick: (FriendUser) -> Unit
) : ListAdapter<FriendUser, FriendUserAdapter.Holder>(DIFF) {

    enum class Mode {
        SEARCH,
        RECOMMENDATION
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FriendUser>() {
            override fun areItemsTheSame(oldItem: FriendUser, newItem: FriendUser): Boolean =
                oldItem.uid == newItem.uid

            override fun areContentsTheSame(oldItem: FriendUser, newItem: FriendUser): Boolean =
                oldItem == newItem
        }
    }

    inner class Holder(private val binding: ModuleChatItemFriendUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(user: FriendUser) {
            binding.tvName.text = if (user.isBan) "****" else user.nickname
            // Searches are by ID, so the search rows show it.
            binding.tvId.visibility = if (mode == Mode.SEARCH) View.VISIBLE else View.GONE
            binding.tvId.text = "ID:${user.uid}"
            GlideUtils.loadAvatar(binding.ivAvatar, user.avatarUrl, user.isDynamicAvatar)
            binding.imgGender.setImageDrawable(
                getDrawableResource(if (user.gender == 1) R.mipmap.ic_game_man else R.mipmap.ic_game_woman)
            )
            FriendLevelBadgeBinder.bind(
                binding.wcLayout,
                user.wealth,
                user.charm,
                binding.wealthImageL,
                binding.wealthImageNum,
                binding.charmImageL,
                binding.charmImageLNum
            )
            binding.addButton.isEnabled = !user.isFriend
            binding.addButton.text = if (user.isFriend) "已是好友" else "加好友"
            binding.addButton.setOnClickListener { if (!user.isFriend) onApply(user) }
            binding.ivAvatar.setOnClickListener { onAvatarClick(user) }
            binding.friendUserRow.setOnClickListener { onAvatarClick(user) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ModuleChatItemFriendUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItem(position))
    }
}
