/*
 * Fills a purchase-order row from an OrderRecordInoBean for the rejected-refund case that the
 * class name points to. Like the other buy-order holders, it sets the commodity, count, paid
 * amount and user fields only where they are present, and it wires taps on the row and the chat
 * area to the listener. Its confirm button differs: it starts an appeal rather than a repeat
 * order.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderMasterRejectRefundBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

class BuyOrderMasteRrejectRefundViewHolder (view: View) : BaseOrderViewHolder(view) {
    val mBinding: ModuleUsercenterItemBuyOrderMasterRejectRefundBinding? = DataBindingUtil.bind(view)
    override fun layoutViews(position: Int, order: OrderRecordInoBean, l: OrderItemClickListener?) {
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
                it.tvNickName.setEllipsizedText(bean.name ?: "", 140f)
            }

            it.rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }
            it.llToChat.setOnClickListener {
                // Both the user info and the order info, either of which may be null, are passed
                // to the listener to open a chat.
                l?.toChat(order.userInfo, order.ordersInfo)
            }
            it.btnConfirm.setOnClickListener {
                // The handler uses the order captured at bind time, so the appeal targets the
                // order this row currently shows.
                l?.onUserAppeal(order)
            }
        }
    }
}
