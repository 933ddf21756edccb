/*
 * Binds a buy-order row that has already been rated. Product image, name and price, quantity,
 * amount paid and the other user's avatar and name come from an OrderRecordInoBean. It shows no
 * countdown and changes no status text. Only the data fields and two taps are set on each bind,
 * and each tap goes to the optional OrderItemClickListener.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

class BuyOrderAlreadyAppraiseViewHolder(view: View) : BaseOrderViewHolder(view) {

    /**
     * Nullable binding; when it is null, layoutViews leaves the row untouched.
     */
    val mBinding: ModuleUsercenterItemBuyOrderAlreadyAppraiseBinding? =
        DataBindingUtil.bind(view)

    override fun layoutViews(
        position: Int,
        order: OrderRecordInoBean,
        l: OrderItemClickListener?
    ) {
        mBinding?.run {
            // 商品信息
            order.ordersInfo?.let { orderInfo ->
                orderInfo.commodity?.let { commodity ->
                    val icon = commodity.logo
                    GlideUtils.loadImage(icon, imgSkill)
                    tvSkillName.text = commodity.name
                    tvPrice.text = String.format("%s%s", commodity.price, commodity.priceUnit)
                }
            }
            order.ordersInfo?.let { orderInfo ->
                tvSkillNumber.text = String.format("x%s", orderInfo.count)
                tvPayDiamond.text =
                    String.format("实付：%s钻石", orderInfo.amount)
            }

            order.userInfo?.let { userInfo ->
                val avatar = userInfo.avatar
                GlideUtils.loadAvatar(imgAvatar, avatar, userInfo.isDynamicAvatar)

                tvNickName.setEllipsizedText(userInfo.name ?: "", 140f)
            }

            // Set on each bind, so a recycled holder reports its current order; with no listener
            // the tap does nothing.
            rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }

            // 去聊天
            llToChat.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }
        }
    }
}
