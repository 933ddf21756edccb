/*
 * Tells ListAdapter how to compare RandomDispatchRoomBean lists. Items match by their position
 * field, and a matched item is rebound only when equals reports a change.
 */
package com.galnoto.guoguo.adapter

import androidx.recyclerview.widget.DiffUtil

import com.galnoto.guoguo.entity.RandomDispatchRoomBean

/**
 * 新手接待item的diff
 */
internal class NewcomerReceptionItemDiff : DiffUtil.ItemCallback<RandomDispatchRoomBean>() {
    override fun areItemsTheSame(
        oldItem: RandomDispatchRoomBean,
        newItem: RandomDispatchRoomBean
    ): Boolean {
        return oldItem.position == newItem.position
    }

    override fun areContentsTheSame(
        oldItem: RandomDispatchRoomBean,
        newItem: RandomDispatchRoomBean
    ): Boolean {
        return oldItem == newItem
    }

}
