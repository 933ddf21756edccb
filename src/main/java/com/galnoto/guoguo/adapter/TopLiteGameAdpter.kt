/*
 * Shows LiteGame entries as icon tiles in a RecyclerView. Submitted lists are diffed with
 * LiteGameItemDiff, and a tapped icon's game id and name go out through the optional
 * clickCallback.
 */
package com.galnoto.guoguo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.GlideUtils
import com.galnoto.guoguo.databinding.ListItemRandomGameViewBinding
import com.galnoto.guoguo.entity.LiteGame

typealias ADPTER_CLICK = (GOTO_RANDROOM_GAMEID: String, GAMENAME: String) -> Unit

/**
 * The holder is an inner class, so clickCallback is read when an icon is tapped, not when the row
 * is bound; reassigning it later also affects rows already on screen.
 */
class TopLiteGameAdpter(
    var clickCallback: ADPTER_CLICK? = null
) : ListAdapter<LiteGame, TopLiteGameAdpter.LiteGameViewHolder>(LiteGameItemDiff()) {

    override fun onBindViewHolder(holder: LiteGameViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiteGameViewHolder {
        return LiteGameViewHolder(
            ListItemRandomGameViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class LiteGameViewHolder(
        val binding: ListItemRandomGameViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: LiteGame) {
            GlideUtils.loadImage(item.squareIcon, binding.ivGame)
            binding.ivGame.setOnClickListener {
                // A null gameId or name is passed on as an empty string, and only the icon view,
                // not the whole row, reacts to taps.
                clickCallback?.invoke(item.gameId ?: "", item.name ?: "")
            }
        }
    }
}
