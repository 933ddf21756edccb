/*
 * Binds room labels as rows with text and an icon loaded through GlideUtils, and marks the row and
 * its text as selected when the label is selected.
 */
package cn.calravio.usercenter.adapter

import android.view.View

import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.RoomLabelV2
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomLabelV2Binding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class RoomLablesAdapterV2 :
    BaseQuickAdapter<RoomLabelV2, BaseDataBindingHolder<ModuleUsercenterItemRoomLabelV2Binding>>(R.layout.module_usercenter_item_room_label_v2) {

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemRoomLabelV2Binding>,
        item: RoomLabelV2
    ) {
        holder.dataBinding?.let { dataBinding ->
            dataBinding.tvLabel.text = item.label
            // The icon view is made visible on every bind, whatever the icon value is.
            dataBinding.tabImage.visibility = View.VISIBLE
            val icon = item.icon
            GlideUtils.loadImage(context, icon, dataBinding.tabImage, 20f)
            // Both the root and the text carry the selected state, with null treated as false.
            dataBinding.root.isSelected = item.isSelected?:false
            dataBinding.tvLabel.isSelected = item.isSelected?:false
        }
    }
}
