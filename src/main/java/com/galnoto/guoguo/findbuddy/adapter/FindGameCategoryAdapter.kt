/*
 * Binds each PublicOrderRequirements entry into a category item: the type's name fills the label,
 * the label's selected state follows the entry's isSelected flag, and the type's logo is loaded
 * into the logo image through ImageLoader.withCorner.
 */
package com.galnoto.guoguo.findbuddy.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.databinding.ItemFindBuddyCategeryItemBinding
import cn.calravio.chatroom.entity.PublicOrderRequirements
import cn.calravio.common.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R

class FindGameCategoryAdapter : BaseQuickAdapter<PublicOrderRequirements, BaseDataBindingHolder<ItemFindBuddyCategeryItemBinding>>(R.layout.item_find_buddy_categery_item) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemFindBuddyCategeryItemBinding>,
        item: PublicOrderRequirements
    ) {

        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        holder.dataBinding?.let {
            it.tvCategoryName.text = item.type?.name
            // Setting isSelected on the view lets a selector in the layout change the label's look
            // without any rebind logic here.
            it.tvCategoryName.isSelected = item.isSelected
            ImageLoader.withCorner(context, it.ivGameLogo, item.type?.logo, radius = -1)
        }
    }
}
