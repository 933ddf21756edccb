/*
 * Renders one order row into its item layout when the adapter calls the layoutViews override
 * inherited from BaseOrderViewHolder. The commodity block fills the logo, name and price. The
 * ordersInfo block fills the quantity and paid amount, and userInfo fills the avatar and nickname.
 * Finally, the row and chat area get fresh click listeners that pass this order to the listener.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderAlreadyRefundBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

/**
 * 陪玩-已退款
 */
class AcceptOrderAlreadyRefundViewHolder(view: View): BaseOrderViewHolder(view){

    /**
     * This is bound once for the holder's view and may be null, in which case nothing is drawn or
     * wired.
     */
    val mBinding = DataBindingUtil.bind<ModuleUsercenterItemAcceptOrderAlreadyRefundBinding>(view)

    override fun layoutViews(position: Int, order: OrderRecordInoBean, l: OrderItemClickListener?) {
        mBinding?.apply {
            order.ordersInfo?.also {
                it.commodity?.also { comm ->
                    GlideUtils.loadImage(comm.logo, skillImage)

                    skillNameText.text = comm.name

                    // Price is followed directly by its unit, so price 8 with unit "X" reads "8X".
                    priceText.text = "%s%s".format(comm.price,comm.priceUnit)
                }
            }

            order.ordersInfo?.also {
                // This is checked apart from commodity, so the quantity and payment lines appear
                // even without commodity data. A count of 1 reads "x1".
                skillNumberText.text = "x%s".format(it.count)
                payDiamondText.text = "实付：%s钻石".format(it.amount)
            }


            order.userInfo?.also { acceptor ->

                GlideUtils.loadAvatar(avatarImage, acceptor.avatar, acceptor.isDynamicAvatar)
                // setEllipsizedText receives an empty string instead of a null name, along with
                // 140f.
                nickNameText.setEllipsizedText(acceptor.name ?:"", 140f)
            }

            // These listeners are reassigned on every bind so that they reference the current
            // order, and they are inert when l is null.
            rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }
            chatLayout.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }
        }
    }
}
