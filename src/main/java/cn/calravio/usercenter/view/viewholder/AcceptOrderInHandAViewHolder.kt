/*
 * Populates one order row's item layout in the layoutViews override of BaseOrderViewHolder, using
 * a reused binding. It shows the commodity image, name and price, then the quantity and paid
 * amount, then the other user's avatar and nickname. Row, chat and confirm taps are sent to the
 * listener with this order. The confirm button is the one control here that the other three
 * holders do not wire.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderInHandBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

/**
 * 陪玩-进行中
 */
class AcceptOrderInHandAViewHolder(view: View): BaseOrderViewHolder(view){

    /**
     * A null binding makes layoutViews a no-op.
     */
    val mBinding = DataBindingUtil.bind<ModuleUsercenterItemAcceptOrderInHandBinding>(view)

    override fun layoutViews(
        position: Int,
        order: OrderRecordInoBean,
        l: OrderItemClickListener?
    ) {
        mBinding?.apply {
            order.ordersInfo?.also {
                it.commodity?.also { comm ->
                    GlideUtils.loadImage(comm.logo, skillImage)

                    skillNameText.text = comm.name

                    // For example, price 50 with unit "X" gives "50X"; a null value prints as
                    // null.
                    priceText.text = "%s%s".format(comm.price,comm.priceUnit)
                }
            }

            order.ordersInfo?.also {
                // This depends only on ordersInfo, not commodity. A count of 4 shows "x4".
                skillNumberText.text = "x%s".format(it.count)
                payDiamondText.text = "实付：%s钻石".format(it.amount)
            }


            order.userInfo?.also { acceptor ->
                GlideUtils.loadAvatar(avatarImage, acceptor.avatar, acceptor.isDynamicAvatar)

                // A null name is replaced with an empty string before the call with 140f.
                nickNameText.setEllipsizedText(acceptor.name ?:"", 140f)
            }

            // Listeners are overwritten on each bind so taps match the displayed order. Nothing
            // happens when l is null.
            rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }
            chatLayout.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }
            //确认完成
            confirmButton.setOnClickListener {
                // Hands the whole order to onMasterConfrimComplete; this is the only listener call
                // made from the confirm button.
                l?.onMasterConfrimComplete(order)
            }

        }
    }
}
