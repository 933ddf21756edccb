/*
 * Fills a refunded purchase-order row from an OrderRecordInoBean, with the same commodity, amount
 * and user fields as the other buy-order holders. Each part is filled only when it is non-null.
 * The row offers just two taps, opening the order and opening a chat, and both go to the optional
 * listener.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderAlreadyRefundBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

class BuyOrderAlreadyRefundViewHolder(view: View) : BaseOrderViewHolder(view) {
    val mBinding: ModuleUsercenterItemBuyOrderAlreadyRefundBinding? = DataBindingUtil.bind(view)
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

            // The handler is set on every bind because the holder is reused, and a null listener
            // makes the tap do nothing.
            it.rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }
            it.llToChat.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }
        }
    }
}
