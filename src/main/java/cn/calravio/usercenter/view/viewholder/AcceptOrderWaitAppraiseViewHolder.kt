package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderWaitAppraiseBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

/**
 * Order row awaiting a review; adds a chat entry to the shared item layout, with no timer or
 * buttons.
 */
class AcceptOrderWaitAppraiseViewHolder(view: View) : BaseOrderViewHolder(view) {

    val mBinding: ModuleUsercenterItemAcceptOrderWaitAppraiseBinding? = DataBindingUtil.bind(view)

    override fun layoutViews(position: Int, order: OrderRecordInoBean, l: OrderItemClickListener?) {
        mBinding?.let { rootView ->
            order.ordersInfo?.commodity?.let {
                GlideUtils.loadImage(it.logo, rootView.imgSkill)
                rootView.tvSkillName.text = it.name
                rootView.tvPrice.text = String.format("%s%s", it.price, it.priceUnit)
            }
            order.ordersInfo?.let {
                rootView.tvSkillNumber.text = String.format("x%s", it.count)
                rootView.tvPayDiamond.text = String.format("实付：%s钻石", it.amount)
            }
            order.userInfo?.let {
                GlideUtils.loadAvatar(rootView.imgAvatar, it.avatar, it.isDynamicAvatar)
                rootView.tvNickName.setEllipsizedText(it.name ?: "", 140f)
            }
            // Set on every bind so a recycled row reports the order it now shows.
            rootView.rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }
            // userInfo and ordersInfo are passed as they are, so either may be null.
            rootView.llToChat.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }
        }
    }
}
