/*
 * Fills one order row's item layout from an OrderRecordInoBean in the layoutViews override of
 * BaseOrderViewHolder. Commodity logo, name and price come from ordersInfo.commodity, and quantity
 * and payment come from ordersInfo. Avatar and nickname come from userInfo, and the row and chat
 * area forward taps to the listener. The holder keeps one binding and rewrites it on every call.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

/**
 * 陪玩-已完成
 */
class AcceptOrderAlreadyCompletViewHolder(view: View): BaseOrderViewHolder(view){

    /**
     * The binding is nullable, and when it is null the whole layoutViews body is skipped.
     */
    val mBinding = DataBindingUtil.bind<ModuleUsercenterItemAcceptOrderAlreadyCompleteBinding>(view)

    override fun layoutViews(position: Int, order: OrderRecordInoBean, l: OrderItemClickListener?) {
        mBinding?.apply {
            order.ordersInfo?.also {
                it.commodity?.also { comm ->
                    GlideUtils.loadImage(comm.logo, skillImage)

                    skillNameText.text = comm.name

                    // The two values are concatenated directly; for example, 15 and "X" give
                    // "15X".
                    priceText.text = "%s%s".format(comm.price,comm.priceUnit)
                }
            }

            order.ordersInfo?.also {
                // This runs whenever ordersInfo exists, even if commodity is missing. A count of 3
                // renders "x3".
                skillNumberText.text = "x%s".format(it.count)
                payDiamondText.text = "实付：%s钻石".format(it.amount)
            }


            order.userInfo?.also { acceptor ->
                GlideUtils.loadAvatar(avatarImage, acceptor.avatar, acceptor.isDynamicAvatar)
                nickNameText.setEllipsizedText(acceptor.name ?:"", 140f)
            }

            // setOnClickListener replaces any earlier listener, so a recycled holder never fires
            // for a previous order. Calls are skipped if l is null.
            rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }
            chatLayout.setOnClickListener {
                // Passes both userInfo and ordersInfo as they are, including null values.
                l?.toChat(order.userInfo, order.ordersInfo)
            }
        }
    }
}
