/*
 * Binds room labels as text rows whose selected state follows each label's isSelected flag.
 */
package cn.calravio.usercenter.adapter

import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.RoomLabelBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomLabelBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class RoomLablesAdapter :
    BaseQuickAdapter<RoomLabelBean, BaseDataBindingHolder<ModuleUsercenterItemRoomLabelBinding>>(R.layout.module_usercenter_item_room_label) {

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemRoomLabelBinding>,
        item: RoomLabelBean
    ) {
        holder.dataBinding?.let { dataBinding ->
            dataBinding.tvLabel.text = item.name
            // A null isSelected counts as not selected, and the state is written on every bind so
            // that a recycled row does not keep a previous label's highlight.
            dataBinding.tvLabel.isSelected = item.isSelected ?: false
        }
    }
}
