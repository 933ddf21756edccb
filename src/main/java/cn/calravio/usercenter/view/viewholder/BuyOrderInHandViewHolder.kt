/*
 * Fills an in-progress purchase-order row from an OrderRecordInoBean and forwards its taps to an
 * OrderItemClickListener. The commodity picture, name and price, the count and paid amount, and
 * the other user's avatar and name are each set only when their part of the order exists. Besides
 * opening the order or a chat, this row's button files a refund request through the listener.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderInHandBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

class BuyOrderInHandViewHolder(view: View) : BaseOrderViewHolder(view) {
    val mBinding: ModuleUsercenterItemBuyOrderInHandBinding? = DataBindingUtil.bind(view)
    override fun layoutViews(
        position: Int,
        order: OrderRecordInoBean,
        l: OrderItemClickListener?
    ) {
        mBinding?.let {
            val skillInfoBean = order.ordersInfo?.commodity
            skillInfoBean?.let { bean ->
                GlideUtils.loadImage(bean.logo, it.imgSkill)
                it.tvSkillName.text = bean.name
                it.tvPrice.text = String.format("%s%s", bean.price, bean.priceUnit)
            }
            val ordersInfo = order.ordersInfo
            ordersInfo?.let { bean ->
                it.tvSkillNumber.text = String.format("x%s", bean.count)
                it.tvPayDiamond.text = String.format("实付：%s钻石", bean.amount)
            }
            val userInfo = order.userInfo
            userInfo?.let { bean ->
                GlideUtils.loadAvatar(it.imgAvatar, bean.avatar, bean.isDynamicAvatar)
                // A missing name is shown as an empty string rather than skipped, and 140f is
                // passed on to setEllipsizedText.
                it.tvNickName.setEllipsizedText(bean.name ?: "", 140f)
            }

            it.rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }
            it.llToChat.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }
            // Despite its name, this button requests a refund for the order through
            // userApplyRefund.
            it.btnRefuse.setOnClickListener {
                l?.userApplyRefund(order)
            }
        }
    }
}
