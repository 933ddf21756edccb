/*
 * Lists rooms as cover images whose height follows their width, shows a dark cover in night mode,
 * and reports taps to a caller. Each holder installs its ratio listener once, when it is created.
 * bindData reloads the cover and replaces the click listener every time a row is bound, so a
 * recycled holder never keeps the previous room's click.
 */
package com.galnoto.guoguo.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.GlideUtils

import com.galnoto.guoguo.databinding.ListItemRandomRoomViewBinding
import com.galnoto.guoguo.entity.RoomInfo

class RandomRoomAdapter(
    var clickCallback: ((jumpType: String, msg : String) -> Unit)? = null
) :
    ListAdapter<RoomInfo, RandomRoomAdapter.RandomRoomViewHolder>(RandomRoomItemDiff()) {
    override fun onBindViewHolder(holder: RandomRoomViewHolder, position: Int) {
        val roomInfo = getItem(position)
        holder.bindData(roomInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RandomRoomViewHolder {
        val chatHistoryListItemView = ListItemRandomRoomViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RandomRoomViewHolder(chatHistoryListItemView)
    }

    inner class RandomRoomViewHolder(val binding: ListItemRandomRoomViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // keep the room image at a 168:68 width-to-height ratio
            binding.room.addOnLayoutChangeListener { v, left, top, right, bottom,
                                                     oldLeft, oldTop, oldRight, oldBottom ->
                val viewHeight = (right - left) * 68 / 168
                // Changing the height triggers another layout pass, which fires this listener
                // again, so the inequality check is what stops the loop. The zero check skips
                // views that have not been measured yet.
                if (viewHeight > 0 && v.layoutParams.height != viewHeight) {
                    v.layoutParams.height = viewHeight
                    // Assigning the same params object back is what makes the view request layout
                    // with the new height.
                    v.layoutParams = v.layoutParams
                }

            }
        }

        fun bindData(roomInfo: RoomInfo) {
            if (SKinManager.isNightMode()) {
                // TextUtils.isEmpty treats null as empty, so a missing or blank dark cover falls
                // back to the normal cover.
                if (!TextUtils.isEmpty(roomInfo.cover_dark)) {
                    GlideUtils.loadImage(
                        binding.room.context,
                        roomInfo.cover_dark,
                        binding.room
                    )
                } else {
                    GlideUtils.loadImage(
                        binding.room.context,
                        roomInfo.cover,
                        binding.room
                    )
                }
            } else {
                GlideUtils.loadImage(
                    binding.room.context,
                    roomInfo.cover,
                    binding.room
                )
            }
            binding.room.setOnClickListener {
                // A null jump type or label is passed as an empty string, so the callback never
                // receives null.
                clickCallback?.let { it(roomInfo.jumpType ?: "", roomInfo.label ?: "") }
            }
        }
    }

}
