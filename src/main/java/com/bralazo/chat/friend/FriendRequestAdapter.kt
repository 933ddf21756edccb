package com.bralazo.chat.friend

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.bralazo.chat.databinding.ModuleChatItemFriendRequestBinding
import com.bralazo.chat.friend.model.FriendRequestItem
import com.bralazo.chat.friend.model.FriendRequestStatus

/**
 * Friend requests, received (accept and reject buttons on pending rows) or sent (status only).
 * showActions false hides the buttons, and a pending received row then answers through the
 * row's user page only.
 */
class FriendRequestAdapter(
    private val sent: Boolean = false,
    private val showActions: Boolean = true,
    private val onAccept: (FriendRequestItem) -> Unit = {},
    private val onReject: (FriendRequestItem) -> Unit = {},
    private val onOpen: (FriendRequestItem) -> Unit = {},
    private val onToUserPage: (FriendRequestItem) -> Unit = onOpen
) : ListAdapter<FriendRequestItem, FriendRequestAdapter.Holder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FriendRequestItem>() {
            override fun areItemsTheSame(oldItem: FriendRequestItem, newItem: FriendRequestItem): Boolean =
                oldItem.requestId == newItem.requestId

            override fun areContentsTheSame(oldItem: FriendRequestItem, newItem: FriendRequestItem): Boolean =
                oldItem == newItem
        }
    }

    inner class Holder(private val binding: ModuleChatItemFriendRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FriendRequestItem) {
            val user = item.user
            binding.tvName.text = if (user.isBan) "****" else user.nickname
            GlideUtils.loadAvatar(binding.ivAvatar, user.avatarUrl, user.isDynamicAvatar)
            binding.tvNote.text = item.note
            binding.tvNote.visibility = if (TextUtils.isEmpty(item.note)) View.GONE else View.VISIBLE
            binding.tvTime.text = if (item.createdAt > 0) TimeUtils.convertTimeToFormat2(item.createdAt) else ""
            val pending = item.status == FriendRequestStatus.PENDING
            val actions = !sent && showActions && pending
            binding.btnAccept.visibility = if (actions) View.VISIBLE else View.GONE
            binding.btnReject.visibility = if (actions) View.VISIBLE else View.GONE
            binding.tvStatus.visibility = if (actions) View.GONE else View.VISIBLE
            binding.tvStatus.text = when (item.status) {
                FriendRequestStatus.PENDING -> if (sent) "等待验证" else "待处理"
                FriendRequestStatus.ACCEPTED -> "已添加"
                FriendRequestStatus.REJECTED -> "已拒绝"
            }
            binding.btnAccept.setOnClickListener { onAccept(item) }
            binding.btnReject.setOnClickListener { onReject(item) }
            binding.ivAvatar.setOnClickListener { onToUserPage(item) }
            binding.root.setOnClickListener { onToUserPage(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ModuleChatItemFriendRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItem(position))
    }
}
