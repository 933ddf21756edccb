/*
 * Binds each PublicOrderRequirements entry into a grid cell with the game's logo and name,
 * highlighting the whole cell when the entry is selected. The name and logo are both read through
 * the nullable type.
 */
package cn.calravio.chatroom.orderv2.popup

import android.graphics.Color
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemFindCategeryItemBinding
import cn.calravio.chatroom.entity.PublicOrderRequirements
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppResourcesUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class GameCategoryAdapter : BaseQuickAdapter<PublicOrderRequirements, BaseDataBindingHolder<ItemFindCategeryItemBinding>>(R.layout.item_find_categery_item){
    override fun convert(holder: BaseDataBindingHolder<ItemFindCategeryItemBinding>, item: PublicOrderRequirements) {
        holder.dataBinding?.apply {
            if (item.isSelected) {
                rootLayout.setBackgroundColor(Color.parseColor("#333FDAFC"))
            }else{
                rootLayout.setBackgroundColor(AppResourcesUtil.getColor(R.color.ps_color_transparent))
            }
            // If type is null, the label is given null and shows no text.
            tvCategoryName.text = item.type?.name
            tvCategoryName.isSelected = item.isSelected
            // The logo URL may be null when type is missing, and the loader is given the adapter's
            // context for the load.
            ImageLoader.with(context, ivGameLogo, item.type?.logo)

        }

    }
}
