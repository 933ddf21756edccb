/*
 * Fills one order row's item layout from an OrderRecordInoBean each time layoutViews is called,
 * which overrides the BaseOrderViewHolder hook. It shows the commodity, the quantity and payment,
 * and the other user's avatar and name. It then sends row and chat taps to the listener. The
 * binding is made once per holder and reused, so each call overwrites the texts and listeners for
 * the current order.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

/**
 * 陪玩-已评价
 */
class AcceptOrderAlreadyAppraiseViewHolder(view: View): BaseOrderViewHolder(view){

    /**
     * DataBindingUtil.bind returns a nullable binding, and layoutViews does nothing when it is
     * null.
     */
    val mBinding = DataBindingUtil.bind<ModuleUsercenterItemAcceptOrderAlreadyAppraiseBinding>(view)

    override fun layoutViews(position: Int, order: OrderRecordInoBean, l: OrderItemClickListener?) {
        mBinding?.apply {
            order.ordersInfo?.also {
                it.commodity?.also { comm ->
                    GlideUtils.loadImage(comm.logo, imgSkill)

                    tvSkillName.text = comm.name

                    // Price and unit are joined with no separator, so price 30 with unit "X" shows
                    // "30X". A null part is printed as the word null.
                    tvPrice.text = "%s%s".format(comm.price,comm.priceUnit)
                }
            }

            order.ordersInfo?.also {
                // This is separate from the commodity block, so the count and amount still show
                // when commodity is null. For example, a count of 2 shows "x2".
                tvSkillNumber.text = "x%s".format(it.count)
                tvPayDiamond.text = "实付：%s钻石".format(it.amount)
            }


            order.userInfo?.also { acceptor ->
                GlideUtils.loadAvatar(imgAvatar, acceptor.avatar, acceptor.isDynamicAvatar)
                // A null name becomes an empty string before it is passed to setEllipsizedText
                // with 140f.
                tvNickName.setEllipsizedText(acceptor.name ?:"", 140f)
            }

            // Each bind replaces the click listener, so a recycled row reports the order it shows
            // now. Taps do nothing while l is null.
            rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }
            llToChat.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }
        }
    }
}
