/*
 * Binds one wait-accept buy-order row and decides whether the order can still be refused. Product,
 * count, paid amount and user fields come from the order record, and row and chat taps go to the
 * listener. While no more than 10 minutes have passed since payment, a countdown of the remaining
 * time and the refuse button are shown. After that the countdown is hidden, the status switches to
 * a fixed string and the refuse button becomes invisible.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderWaitAccpetBinding
import cn.calravio.usercenter.listener.OrderItemClickListener
import kotlin.math.abs

class BuyOrderWaitAcceptViewHolder(view: View) : BaseOrderViewHolder(view) {
    val mBinding: ModuleUsercenterItemBuyOrderWaitAccpetBinding? = DataBindingUtil.bind(view)
    /**
     * Read once from the layout, so the original status can be put back when a reused row gets a
     * still-open order.
     */
    private val defaultStatusText: CharSequence? = mBinding?.statusText?.text

    override fun layoutViews(position: Int, order: OrderRecordInoBean, l: OrderItemClickListener?) {
        mBinding?.apply {
            order.ordersInfo?.apply {
                commodity?.apply {
                    GlideUtils.loadImage(logo, skillImage)
                    skillNameText.text = name
                    priceText.text = String.format("%s%s", price, priceUnit)
                }
            }
            order.ordersInfo?.apply {
                skillNumberText.text = String.format("x%s", count)
                payDiamondText.text = String.format("实付：%s钻石", amount)
            }
            order.userInfo?.apply {
                GlideUtils.loadAvatar(avatarImage, avatar, isDynamicAvatar)
                nickNameText.setEllipsizedText(name ?: "", 140F)
            }
            rootLayout.setOnClickListener { l?.onItemClick(order) }
            chatLayout.setOnClickListener { l?.toChat(order.userInfo, order.ordersInfo) }
            // 10 * 60 * 1000 is 600,000 ms, a 10-minute window measured from payTime. Both
            // branches reset every view because the holder is reused.
            if (order.ordersInfo != null && System.currentTimeMillis() - order.ordersInfo.payTime.value() <= 10 * 60 * 1000) {
                countDownPrefixText.visibility = View.VISIBLE
                countDownView.visibility = View.VISIBLE
                countDownSuffixText.visibility = View.VISIBLE
                btnRefuse.visibility = View.VISIBLE
                statusText.text = defaultStatusText
                // Remaining time, for example paid 3 minutes ago gives |180,000 − 600,000| =
                // 420,000 ms.
                countDownView.start(abs(System.currentTimeMillis() - order.ordersInfo.payTime.value() - 10 * 60 * 1000))
                countDownView.setOnCountdownEndListener {
                    countDownPrefixText.visibility = View.GONE
                    countDownView.visibility = View.GONE
                    countDownSuffixText.visibility = View.GONE
                }
            } else {
                countDownPrefixText.visibility = View.GONE
                countDownView.visibility = View.GONE
                countDownSuffixText.visibility = View.GONE
                statusText.text = "已失效"
                // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
                // shift.
                btnRefuse.visibility = View.INVISIBLE
            }
            // Set on every bind, so a tap reports the order currently shown, whichever branch ran.
            btnRefuse.setOnClickListener { l?.userApplyRefund(order) }
        }
    }
}
