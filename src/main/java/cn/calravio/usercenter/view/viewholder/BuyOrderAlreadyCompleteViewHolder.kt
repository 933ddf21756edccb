/*
 * Fills a completed purchase-order row from an OrderRecordInoBean and sends its taps to an
 * OrderItemClickListener. Commodity, order figures and user info are each applied only when that
 * part is non-null. The click handlers are set anew on every bind, so a recycled row reports the
 * order it now shows.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderAlreadyCompleteBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

class BuyOrderAlreadyCompleteViewHolder(view: View) : BaseOrderViewHolder(view) {
    /**
     * If the binding is null, layoutViews does nothing.
     */
    val mBinding: ModuleUsercenterItemBuyOrderAlreadyCompleteBinding? = DataBindingUtil.bind(view)
    override fun layoutViews(position: Int, order: OrderRecordInoBean, l: OrderItemClickListener?) {
        mBinding?.let {
            val skillInfoBean = order.ordersInfo?.commodity
            skillInfoBean?.let { bean ->
                GlideUtils.loadImage(bean.logo, it.imgSkill)
                it.tvSkillName.text = bean.name
                // Price and unit are joined with no space, so price 30 and unit "元/局" give
                // "30元/局".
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
                l?.toChat(order.userInfo, order.ordersInfo)
            }
            // The confirm button asks the listener to place this same order again.
            it.btnConfirm.setOnClickListener {
                l?.onAgainOrder(order)
            }
        }
    }
}
