package com.galnoto.guoguo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galnoto.guoguo.entity.RoomInfo

/**
 * Rooms are matched by roomId, and a matched room is rebound only when the old and new RoomInfo
 * are not equal.
 */
class RandomRoomItemDiff : DiffUtil.ItemCallback<RoomInfo>() {
    override fun areItemsTheSame(oldItem: RoomInfo, newItem: RoomInfo): Boolean {
        return oldItem.roomId == newItem.roomId
    }

    override fun areContentsTheSame(oldItem: RoomInfo, newItem: RoomInfo): Boolean {
        return oldItem == newItem
    }
}
