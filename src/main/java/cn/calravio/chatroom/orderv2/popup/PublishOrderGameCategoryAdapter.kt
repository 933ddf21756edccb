/*
 * Binds PublicOrderRequirements entries into the plain category row layout used by the
 * single-column picker popup. It shows only the type name, without a logo. The isSelected flag
 * picks between a translucent highlight and a transparent background.
 */
package cn.calravio.chatroom.orderv2.popup

import android.graphics.Color
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemCategeryItemBinding
import cn.calravio.chatroom.entity.PublicOrderRequirements
import cn.calravio.common.utils.AppResourcesUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PublishOrderGameCategoryAdapter : BaseQuickAdapter<PublicOrderRequirements, BaseDataBindingHolder<ItemCategeryItemBinding>>(R.layout.item_categery_item){
    override fun convert(holder: BaseDataBindingHolder<ItemCategeryItemBinding>, item: PublicOrderRequirements) {
        holder.dataBinding?.apply {
            if (item.isSelected){
                frCategory.setBackgroundColor(Color.parseColor("#333FDAFC"))
            }else{
                frCategory.setBackgroundColor(AppResourcesUtil.getColor(R.color.ps_color_transparent))
            }
            // If type is null, the label is set to null.
            tvCategoryName.text = item.type?.name
            tvCategoryName.isSelected = item.isSelected

        }


    }
}
