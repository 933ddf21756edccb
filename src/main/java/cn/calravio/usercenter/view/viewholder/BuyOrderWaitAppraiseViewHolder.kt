/*
 * Binds one purchase order awaiting appraisal into a list row. The commodity image, name and unit
 * price, the quantity, the paid diamond amount and the counterpart's avatar and name all come from
 * the order's nested objects. Taps are forwarded to the listener. When a nested object is null,
 * its views are not touched, so a recycled row keeps what it showed before.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderWaitAppraiseBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

class BuyOrderWaitAppraiseViewHolder(view: View) : BaseOrderViewHolder(view) {

    /**
     * Nullable binding; when it is null, layoutViews leaves the row exactly as inflated.
     */
    val mBinding:ModuleUsercenterItemBuyOrderWaitAppraiseBinding? = DataBindingUtil.bind(view)

    override fun layoutViews(
        position: Int,
        order: OrderRecordInoBean,
        listener: OrderItemClickListener?,
    ) {
        mBinding?.apply {
            order.ordersInfo?.commodity?.apply {
                GlideUtils.loadImage(logo, skillImage)
                skillNameText.text = name
                priceText.text = "$price$priceUnit"
            }
            order.ordersInfo?.apply {
                // 技能数量
                skillNumberText.text = "x$count"
                // A null amount is shown as 0 diamonds rather than the text null.
                val diamondTotal = amount?: 0
                payDiamondText.text =  "实付：${diamondTotal}钻石"
            }
            // 用户信息
            order.userInfo?.apply {
                GlideUtils.loadAvatar(avatarImage, avatar, isDynamicAvatar)
                nickNameText.setEllipsizedText(name?:"",140f)
            }
            rootLayout.setOnClickListener { listener?.onItemClick(order) }
            chatLayout.setOnClickListener { listener?.toChat(order.userInfo,order.ordersInfo) }
        }

        // The confirm button starts the appraisal callback for this order, while row and chat taps
        // go to the item-click and chat callbacks.
        mBinding?.confirmButton?.setOnClickListener {
            listener?.onBuyOrderAppraise(order)
        }
        mBinding?.rootLayout?.setOnClickListener { listener?.onItemClick(order) }
    }

}
