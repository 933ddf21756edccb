/*
 * Feeds a headlines list with two row kinds, a gift-wall row and a prize row, chosen from each
 * entity's type string. getItemViewType maps the type to a constant, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder hands the item to that holder's bindData, so the type
 * check and the holder choice must agree. Item diffs come from HeadLinesDiffCallback through
 * ListAdapter.
 */
package com.galnoto.guoguo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.GlideUtils
import cn.calravio.entity.HeadlinesEntity
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ListItemHeadLinesBinding
import com.galnoto.guoguo.databinding.ListItemWinPrizeBinding

/**
 * 头条
 */
class HeadLinesAdapter :
    ListAdapter<HeadlinesEntity, RecyclerView.ViewHolder>(HeadLinesDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        // Only the exact type "giftWall" gets the gift-wall row; any other value, null included,
        // falls through to the prize row, whose binding then branches on type again.
        return if (getItem(position).type == "giftWall") {
            VIEW_TYPE_GIFT_WALL
        } else {
            VIEW_TYPE_WIN_PRIZE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //手动调用绑定
        if (holder is HeadLinesViewHolder) {
            holder.bindData(getItem(position))
        } else if (holder is WinPrizeViewHolder) {
            holder.bindData(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == VIEW_TYPE_GIFT_WALL) {
            val binding = ListItemHeadLinesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = HeadLinesViewHolder(binding)
        } else {
            val binding = ListItemWinPrizeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = WinPrizeViewHolder(binding)
        }

        return holder
    }



    /**
     * Values returned by getItemViewType and compared in onCreateViewHolder; each names one row
     * layout.
     */
    companion object {
        const val VIEW_TYPE_GIFT_WALL = 0
        const val VIEW_TYPE_WIN_PRIZE = 1
    }

    /**
     * 礼物墙ViewHolder
     */
    inner class HeadLinesViewHolder(val binding: ListItemHeadLinesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: HeadlinesEntity) {
            GlideUtils.loadImageWithHolder(
                item.avatar,
                binding.civSendGiftAvatar,
                R.mipmap.img_error_holder_circle
            )

            GlideUtils.loadImageWithHolder(
                item.toAvatar,
                binding.civReceiverGiftAvatar,
                R.mipmap.img_error_holder_circle
            )

            GlideUtils.loadImage(item.coverUrl, binding.ivGiftImg)
            binding.sendGiftName.text = item.name ?: ""
            binding.receiverGiftName.text = item.toName ?: ""
            // Prefixes the count with x, so a num of 3 shows as x3.
            binding.giftNum.text = "x%s".format(item.num)
            binding.giftName.text = "全服礼物墙"
            // A null desc falls back to a fixed default verb, while the name fields fall back to
            // empty text.
            binding.reward.text = item.desc ?: "打赏"

            // Both room indicators are hidden in every bind, in this holder and in the prize
            // holder alike.
            binding.ivRoomCircle.visibility = View.GONE
            binding.ivRooming.visibility = View.GONE
        }
    }

    /**
     * 中奖啦ViewHolder
     */
    inner class WinPrizeViewHolder(val binding: ListItemWinPrizeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Loads only the winner's avatar, unlike the gift-wall row which shows both sender and
         * receiver.
         */
        fun bindData(item: HeadlinesEntity) {
            GlideUtils.loadImageWithHolder(
                item.avatar,
                binding.civWinPrizeAvatar,
                R.mipmap.img_error_holder_circle
            )

            GlideUtils.loadImage(item.coverUrl, binding.ivGiftImg)
            binding.winPrizeNameText.text = item.name ?: ""
            binding.giftNameText.text = item.giftName ?: ""
            // Each branch sets the suffix visibility, the lead text and the background, because
            // holders are recycled and a stove row's visible suffix or background would otherwise
            // carry over to a later row of another type. A null desc inserts the branch's default
            // phrase after the fixed prefix; unmatched types, null included, take the else branch.
            when (item.type) {
                "stove" -> {
                    binding.endSuffixText.visibility = View.VISIBLE
                    binding.rewardFromText.text =
                        "恭喜%s".format(item.desc ?: "在熔炉工坊中合成价值")
                    binding.rootLayout.setBackgroundResource(R.mipmap.icon_headlines_list_bg_stove)
                }
                "star" -> {
                    binding.endSuffixText.visibility = View.GONE
                    binding.rewardFromText.text =
                        "恭喜%s".format(item.desc ?: "在星际探索中获得")
                    binding.rootLayout.setBackgroundResource(R.mipmap.icon_headlines_list_bg_interplanetary)
                }
                "bag" -> {
                    binding.endSuffixText.visibility = View.GONE
                    binding.rewardFromText.text =
                        "恭喜%s".format(item.desc ?: "在金银锦囊中获得")
                    binding.rootLayout.setBackgroundResource(R.mipmap.icon_headlines_list_bg_fukubukuro)
                }
                else -> {
                    binding.endSuffixText.visibility = View.GONE
                    binding.rewardFromText.text =
                        "恭喜%s".format(item.desc ?: "在魔法球中获得")
                    binding.rootLayout.setBackgroundResource(R.mipmap.ic_win_prize_bg)
                }
            }

            binding.ivRoomCircle.visibility = View.GONE
            binding.ivRooming.visibility = View.GONE
        }
    }

    /**
     * Opens the chat room route with the item's room id, passing its uid and name as the followed
     * user.
     */
    private fun joinRoom(item: HeadlinesEntity) {
        ARouter.getInstance()
            .build("/module_chatroom/chatroom_actiivty")
            .withString("params_room_id", item.roomId)
            .withString("params_room_follow_uid", item.uid)
            .withString("params_room_follow_name", item.name)
            .navigation()
    }

}
