/*
 * Binds each RoomLabelBean into a label row that shows its name and mirrors its isSelected flag on
 * the view's selected state, with null treated as unselected.
 */
package cn.calravio.usercenter.adapter

import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.RoomLabelBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGenderLabelBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class GenderLablesAdapter :
    BaseQuickAdapter<RoomLabelBean, BaseDataBindingHolder<ModuleUsercenterItemGenderLabelBinding>>(
        R.layout.module_usercenter_item_gender_label
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemGenderLabelBinding>,
        item: RoomLabelBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.tvLabel.text = item.name
            // Selection is set on every bind, so a recycled view never keeps another item's state.
            dataBinding.tvLabel.isSelected = item.isSelected ?: false
        }
    }
}
