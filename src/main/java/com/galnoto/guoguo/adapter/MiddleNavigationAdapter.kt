/*
 * Shows a row of navigation images, where each Int item is passed to GlideUtils as the image
 * source. Every cell has a fixed width, cut to 75% on tablets, and is shifted 7dp to the right.
 * The first cell, and on phones every cell, gets a -10dp left margin so that cells overlap. On
 * tablets, cells after the first get a 16dp left margin instead.
 */
package com.galnoto.guoguo.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnoto.guoguo.R

class MiddleNavigationAdapter(data: MutableList<Int>?, private val itemWidth: Int) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_middle_navigation, data) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        // layoutPosition is used to pick out the first cell.
        val itemPosition = holder.layoutPosition
        val lp = holder.itemView.layoutParams
        lp.width = if (AppInfoUtils.isRealyTablet()){
            // For example, an itemWidth of 200 becomes 150 on a tablet.
            val itemWidthPad = (itemWidth.toDouble() * 0.75).toInt()
            itemWidthPad
        }else{
            itemWidth
        }
        if (itemPosition == 0) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(
                -SizeUtils.dp2px(10f),
                0, 0, 0
            )
            holder.itemView.translationX = SizeUtils.dp2px(7f).toFloat()
        } else {
            if (AppInfoUtils.isRealyTablet()){
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(
                    SizeUtils.dp2px(16f),
                    0, 0, 0
                )
            }else{
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).setMargins(
                    -SizeUtils.dp2px(10f),
                    0, 0, 0
                )
            }
            holder.itemView.translationX = SizeUtils.dp2px(7f).toFloat()
        }
        // Loads the item into the navigation ImageView of the row.
        GlideUtils.loadImage(holder.itemView.context,item,holder.getView<ImageView>(R.id.navigation))
    }
}
