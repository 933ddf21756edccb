/*
 * Binds each SkillGameLevel row into the shared category item layout, tinting the frame when the
 * level is selected. Selection comes only from the item's isSelected flag, so callers toggle that
 * flag and refresh the adapter to move the highlight.
 */
package cn.calravio.chatroom.orderv2.popup

import android.graphics.Color
import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemCategeryItemBinding
import cn.calravio.chatroom.entity.SkillGameLevel
import cn.calravio.common.utils.AppResourcesUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DuanItemAdapter : BaseQuickAdapter<SkillGameLevel, BaseDataBindingHolder<ItemCategeryItemBinding>>(R.layout.item_categery_item){
    override fun convert(holder: BaseDataBindingHolder<ItemCategeryItemBinding>, item: SkillGameLevel) {
        holder.dataBinding?.apply {
            if (item.isSelected) {
                // The frame is made visible only in the selected branch, and the unselected branch
                // only changes its background.
                frCategory.visibility = View.VISIBLE
                // The colour string is in #AARRGGBB form, so the alpha byte 0x33 makes this a
                // translucent tint over the row.
                frCategory.setBackgroundColor(Color.parseColor("#333FDAFC"))
            }else {
                frCategory.setBackgroundColor(AppResourcesUtil.getColor(R.color.ps_color_transparent))
            }
            tvCategoryName.text = item.name
            // This sets the view's selected state, which state-list colours or drawables in the
            // layout can react to.
            tvCategoryName.isSelected = item.isSelected

        }


    }
}
