/*
 * Binds a single buddy order row from AnchorAndGuestOrderInfo2 through data binding: a circular
 * 96x96 avatar, the user's name, the order count and the amount in diamonds. It uses the same
 * layout that DistributionOrdersRecordAdapter inflates by hand.
 */
package cn.calravio.chatroom.adapter

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemOrdersRecordPeopleBinding
import cn.calravio.chatroom.entity.AnchorAndGuestOrderInfo2
import cn.calravio.common.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DistributionOrdersRecordPeopleAdapter :
    BaseQuickAdapter<AnchorAndGuestOrderInfo2, BaseDataBindingHolder<ItemOrdersRecordPeopleBinding>>(R.layout.item_orders_record_people) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemOrdersRecordPeopleBinding>,
        item: AnchorAndGuestOrderInfo2
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            GlideUtils.loadCircleImage96x96(context, item.user?.imageUrl, binding.imgAvatar)
            binding.tvNickName.text = item.user?.name
            // For example, count 4 and amount 120 render as "x4单" and "120钻石".
            binding.tvOrderNum.text = "x" + item.count + "单"
            binding.tvDiamonds.text = item.amount.toString() + "钻石"
        }
    }
}
