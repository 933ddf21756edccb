/*
 * Binds one under-appeal buy-order row from an order record. Product image, name, price, count and
 * paid amount come from ordersInfo, and the other user's avatar and name come from userInfo. Taps
 * on the chat area and the whole row go to the listener. Unlike the refunding and wait-accept
 * rows, no countdown or status change is applied.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderUnderAppealBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

class BuyOrderUnderAppealViewHolder(view: View) : BaseOrderViewHolder(view) {
    val mBinding: ModuleUsercenterItemBuyOrderUnderAppealBinding? = DataBindingUtil.bind(view)

    override fun layoutViews(
         position: Int,
         order: OrderRecordInoBean,
         l: OrderItemClickListener?,
    ) {
        mBinding?.apply {
            order.ordersInfo?.apply {
                commodity?.apply {
                    GlideUtils.loadImage(
                        logo, skillImage
                    )
                    skillNameText.text = name
                    priceText.text = String.format("%s%s", price, priceUnit)
                }
            }
            order.ordersInfo?.apply {
                skillNumberText.text = String.format("x%s", count)
                payDiamondText.text = String.format("实付：%s钻石", amount)
            }
            order.userInfo?.apply {
                GlideUtils.loadAvatar(avatarImage, avatar, isDynamicAvatar)
                // Shortened to fit a width of 140, and a null name becomes an empty string.
                nickNameText.setEllipsizedText(name ?: "", 140F)
            }
            // Safe call, since the binding exposes chatLayout as nullable.
            chatLayout?.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }
            rootLayout.setOnClickListener { l?.onItemClick(order) }
        }
    }
}
