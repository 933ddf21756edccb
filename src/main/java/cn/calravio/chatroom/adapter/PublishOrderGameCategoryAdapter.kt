/*
 * Binds each order requirement to a category tile that shows the type's logo and name, and
 * highlights the tile when the item is selected.
 */
package cn.calravio.chatroom.adapter

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemPublishOrderGameGategoryBinding
import cn.calravio.chatroom.entity.PublicOrderRequirements
import cn.calravio.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import androidx.core.content.ContextCompat

class PublishOrderGameCategoryAdapter : BaseQuickAdapter<PublicOrderRequirements, BaseDataBindingHolder<ItemPublishOrderGameGategoryBinding>>(R.layout.item_publish_order_game_gategory) {
    public override fun convert(holder: BaseDataBindingHolder<ItemPublishOrderGameGategoryBinding>, item: PublicOrderRequirements) {
        // If the holder has no data binding, the method returns without touching the views.
        with(holder.dataBinding ?: return) {
            // 加载分类图标
            GlideUtils.loadImageWithHolder96x96(context, item.type?.logo, img)

            // 设置分类名称
            name.text = item.type?.name

            // 设置选中状态
            if (item.isSelected) {
                // Both branches set the selected flag and the text color, since a recycled tile
                // would otherwise keep the previous item's look. Selected tiles get white text,
                // and the others use the color_80FFFFFF resource.
                rootLayout.isSelected = true
                name.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                rootLayout.isSelected = false
                name.setTextColor(ContextCompat.getColor(context, R.color.color_80FFFFFF))
            }
        }
    }

}
