/*
 * Binds one refunding buy-order row from an order record, filling product image, name, price,
 * count, paid amount and the other user's avatar and name, and sending row and chat taps to the
 * listener. While payment is at most 12 hours old, a countdown of the time left in that window is
 * shown. Otherwise the countdown views are hidden and the status becomes a fixed string.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderRefundingBinding
import cn.calravio.usercenter.listener.OrderItemClickListener
import kotlin.math.abs

class BuyOrderRefundingViewHolder(view: View) : BaseOrderViewHolder(view) {
    val mBinding: ModuleUsercenterItemBuyOrderRefundingBinding? = DataBindingUtil.bind(view)
    /**
     * Read once from the inflated layout, so a reused row that showed the fixed status can get its
     * original text back.
     */
    private val mDefaultStatus: CharSequence? = mBinding?.tvStaus?.text

    override fun layoutViews(
         position: Int,
         order: OrderRecordInoBean,
         l: OrderItemClickListener?,
    ) {
        mBinding?.apply {
            order.ordersInfo?.apply {
                commodity?.apply {
                    GlideUtils.loadImage(
                        logo, imgSkill
                    )
                    tvSkillName.text = name
                    tvPrice.text = String.format("%s%s", price, priceUnit)
                }
            }
            order.ordersInfo?.apply {
                tvSkillNumber.text = String.format("x%s", count)
                tvPayDiamond.text = String.format("实付：%s钻石", amount)
            }
            order.userInfo?.apply {
                GlideUtils.loadAvatar(imgAvatar, avatar, isDynamicAvatar)
                tvNickName.setEllipsizedText(name ?: "", 140F)
            }
            rootLayout.setOnClickListener { l?.onItemClick(order) }
            tvChat.setOnClickListener { l?.toChat(order.userInfo, order.ordersInfo) }

            // 12 * 60 * 60 * 1000 is 43,200,000 ms, so this branch runs while at most 12 hours
            // have passed since payTime. Both branches set every visibility because the holder is
            // reused for other orders.
            if (order.ordersInfo != null && System.currentTimeMillis() - order.ordersInfo.payTime.value() <= 12 * 60 * 60 * 1000) {
                tvCountDownPrefix.visibility = View.VISIBLE
                countDownView.visibility = View.VISIBLE
                tvCountDownSuffix.visibility = View.VISIBLE
                tvStaus.text = mDefaultStatus
                // Here the difference is zero or negative, so abs gives the time left. For
                // example, paid 2 hours ago gives 43,200,000 − 7,200,000 = 36,000,000 ms.
                countDownView.start(abs(System.currentTimeMillis() - order.ordersInfo.payTime.value() - 12 * 60 * 60 * 1000))
                // Hides the countdown views when it reaches zero, without a rebind.
                countDownView.setOnCountdownEndListener {
                    tvCountDownPrefix.visibility = View.GONE
                    countDownView.visibility = View.GONE
                    tvCountDownSuffix.visibility = View.GONE
                }
            } else {
                tvCountDownPrefix.visibility = View.GONE
                countDownView.visibility = View.GONE
                tvCountDownSuffix.visibility = View.GONE
                tvStaus.text = "已失效"
            }

        }
    }
}
