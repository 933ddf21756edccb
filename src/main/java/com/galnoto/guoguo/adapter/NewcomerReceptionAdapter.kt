/*
 * Shows newcomer reception rooms in a RecyclerView through ListAdapter, with
 * NewcomerReceptionItemDiff deciding how submitted lists change. Each view holder fixes a square
 * logo size once when it is created. bindData applies that size, fills the texts and cover, starts
 * the living animation and forwards the room ID on a tap.
 */
package com.galnoto.guoguo.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.extension.hwOffset
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils

import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ListItemNewcomerReceptionBinding
import com.galnoto.guoguo.entity.RandomDispatchRoomBean

/**
 * 新用户接待所用的适配器
 */
class NewcomerReceptionAdapter(
    private val fixedItemSizeDp: Int? = null,//固定的item宽度大小,单位dp
    val clickCallback: ((roomId: String)-> Unit)? = null

) : ListAdapter<RandomDispatchRoomBean, NewcomerReceptionAdapter.RandomDispatchRoomViewHolder>(
    NewcomerReceptionItemDiff()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RandomDispatchRoomViewHolder {
        val binding = ListItemNewcomerReceptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RandomDispatchRoomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RandomDispatchRoomViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    inner class RandomDispatchRoomViewHolder(val binding: ListItemNewcomerReceptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Side length in pixels for the logo. It is the fixed dp size converted when one is given,
         * otherwise hwOffset(108), and it is computed once per holder.
         */
        private val wh: Int

        init {
            if (fixedItemSizeDp != null) {
                wh = DimensionUtils.dp2px(fixedItemSizeDp)
            } else {
                wh = hwOffset(108)
            }
        }

        fun bindData(item: RandomDispatchRoomBean) {
            //重新设置logo的约束
            val layoutParams = binding.ivRoomLogo.layoutParams as ConstraintLayout.LayoutParams
            // Width and height are both set to wh to keep the logo square. Assigning the params
            // back requests a new layout, so the size takes effect.
            layoutParams.height = wh
            layoutParams.width = wh
            binding.ivRoomLogo.layoutParams = layoutParams

            val cover = item.room?.cover
            GlideUtils.loadImageWithHolder180xRatioH(
                cover,
                binding.ivRoomLogo,
                R.mipmap.img_error_holder
            )
            binding.sexCategoryName.text = item.room?.label ?: ""
            // hot is shown raw, without the 10000-unit shortening used for room cards elsewhere.
            binding.hotCount.text = item.hot.toString()
            binding.roomName.text = item.room?.name
            (binding.living.background as? AnimationDrawable)?.start()
            // The listener is replaced on each bind so that it captures the current item. A
            // missing room or roomId sends an empty string.
            binding.root.setOnClickListener {
                clickCallback?.invoke(item.room?.roomId?:"")
            }
        }
    }
}
