/*
 * Binds each Gender option into the same category item layout used for game levels. A selected
 * option gets a translucent frame and a selected label, and an unselected one gets a transparent
 * frame.
 */
package cn.calravio.chatroom.orderv2.popup

import android.graphics.Color
import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemCategeryItemBinding
import cn.calravio.chatroom.entity.Gender
import cn.calravio.common.utils.AppResourcesUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class GenderItemAdapter : BaseQuickAdapter<Gender, BaseDataBindingHolder<ItemCategeryItemBinding>>(R.layout.item_categery_item){
    override fun convert(holder: BaseDataBindingHolder<ItemCategeryItemBinding>, item: Gender) {
        holder.dataBinding?.apply {
            if (item.isSelected) {
                // Only this branch sets the frame to VISIBLE, and the else branch leaves
                // visibility unchanged.
                frCategory.visibility = View.VISIBLE
                frCategory.setBackgroundColor(Color.parseColor("#333FDAFC"))
            }else {
                frCategory.setBackgroundColor(AppResourcesUtil.getColor(R.color.ps_color_transparent))
            }
            tvCategoryName.text = item.name
            tvCategoryName.isSelected = item.isSelected
        }


    }
}
