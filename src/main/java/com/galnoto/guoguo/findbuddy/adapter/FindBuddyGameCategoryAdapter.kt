/*
 * Shows game categories as text tabs: a selected item is white at 18 with the DIN bold setter, and
 * an unselected one is 80% white at 14 in the default typeface. A payload-bearing update reruns
 * the full bind.
 */
package com.galnoto.guoguo.findbuddy.adapter

import android.graphics.Color
import android.graphics.Typeface

import cn.calravio.chatroom.entity.PublicOrderRequirements
import cn.calravio.usercenter.databinding.ModuleFindBuddyGameItemBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R

import unnamed.setTextToDinABold

class FindBuddyGameCategoryAdapter :
    BaseQuickAdapter<PublicOrderRequirements, BaseDataBindingHolder<ModuleFindBuddyGameItemBinding>>(R.layout.module_find_buddy_game_item) {

    /**
     * Assigned through TextView.textSize, so these values are in sp.
     */
    private val selectTextSize =18f
    private val normalTextSize =14f

    public override fun convert(
        holder: BaseDataBindingHolder<ModuleFindBuddyGameItemBinding>,
        item: PublicOrderRequirements,
        payloads: List<Any>,
    ) {
        // Any non-empty payload leads to a full rebind, and the payload contents are ignored.
        if (payloads.isNotEmpty()) {
            convert(holder, item)
        }
    }

    public override fun convert(
        holder: BaseDataBindingHolder<ModuleFindBuddyGameItemBinding>,
        item: PublicOrderRequirements,
    ) {
        holder.dataBinding?.run {
            val isSelected = item.isSelected
            // Each branch sets the color, text and size, so a recycled view never keeps the other
            // state's values; the unselected branch also sets the typeface back to DEFAULT.
            if (isSelected) {
                tvCategoryName.setTextColor(Color.WHITE)
                tvCategoryName.setTextToDinABold(item.type?.name)
                tvCategoryName.textSize = selectTextSize
            } else {
                tvCategoryName.setTextColor(Color.parseColor("#CCFFFFFF"))
                tvCategoryName.text = item.type?.name
                tvCategoryName.typeface = Typeface.DEFAULT
                tvCategoryName.textSize =normalTextSize
            }
        }
    }
}
