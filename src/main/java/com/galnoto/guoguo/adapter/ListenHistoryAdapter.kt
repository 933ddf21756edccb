/*
 * Shows history entries (cover, label, hot count and name) through ListAdapter, which diffs
 * submitted lists with ListenHistoryItemDiff off the main thread. Tapping a row passes its roomId,
 * or an empty string when it is null, to the optional clickCallback.
 */
package com.galnoto.guoguo.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.GlideUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ListItemMySoundRecorderBinding
import com.galnoto.guoguo.entity.HistoryItemInfo

class ListenHistoryAdapter(val clickCallback: ((String) -> Unit)? = null) :
    ListAdapter<HistoryItemInfo,
            ListenHistoryAdapter.ListenHistoryViewHolder>(ListenHistoryItemDiff()) {

    inner class ListenHistoryViewHolder(val binding: ListItemMySoundRecorderBinding)
        : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindData(item: HistoryItemInfo) {
            item.apply {
                // Shows img_error_holder as the placeholder or error image for the cover.
                GlideUtils.loadImageWithHolder180xRatioH(cover, binding.ivRoomLogo, R.mipmap.img_error_holder)
                binding.sexCategoryName.text = label ?: ""
                binding.hotCount.text = hotStr
                binding.roomName.text = name
                // The animation starts only when the background really is an AnimationDrawable; it
                // is started again on every bind.
                if (binding.living.background is AnimationDrawable) {
                    (binding.living.background as AnimationDrawable).start()
                }

                // The listener is replaced on every bind, so a recycled holder reports the roomId
                // of the item it now shows.
                binding.root.setOnClickListener {
                    clickCallback?.invoke(roomId ?: "")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListenHistoryViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val itemBinding = ListItemMySoundRecorderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListenHistoryViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ListenHistoryViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }
}
