package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderUnderAppealBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

/**
 * Binds an order row in the under-appeal state: item details, the other user's info and a row
 * click, with no timer or action buttons.
 */
class AcceptOrderUnderAppealViewHolder(view: View) : BaseOrderViewHolder(view) {

    /**
     * Null when the view is not a data-binding layout; layoutViews then binds nothing.
     */
    val mBinding: ModuleUsercenterItemAcceptOrderUnderAppealBinding? = DataBindingUtil.bind(view)

    override fun layoutViews(position: Int, order: OrderRecordInoBean, l: OrderItemClickListener?) {
        mBinding?.let { rootView ->
            order.ordersInfo?.commodity?.let {
                GlideUtils.loadImage(it.logo, rootView.imgSkill)
                rootView.tvSkillName.text = it.name
                // %s prints a null as "null", so a missing price or unit shows that text.
                rootView.tvPrice.text = String.format("%s%s", it.price, it.priceUnit)
            }
            order.ordersInfo?.let {
                rootView.tvSkillNumber.text = String.format("x%s", it.count)
                rootView.tvPayDiamond.text = String.format("实付：%s钻石", it.amount)
            }
            order.userInfo?.let {
                GlideUtils.loadAvatar(rootView.imgAvatar, it.avatar, it.isDynamicAvatar)
                // A null name is shown as an empty string.
                rootView.tvNickName.setEllipsizedText(it.name ?: "", 140f)
            }
            rootView.rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }
        }
    }
}
