/*
 * Binds an unpaid purchase order. It shows the usual commodity, quantity, amount and counterpart
 * views, plus a five-minute payment countdown measured from the order's creation time. While time
 * remains, the pay button is visible and the inflated status text is restored. Once time has run
 * out, or when ordersInfo is null, the countdown views are hidden, the closed-order string is
 * shown and the pay button becomes invisible. Tapping pay passes the position and order
 * identifiers to the listener's toPay.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderWaitPayBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

class BuyOrderWaitPayViewHolder(view: View) : BaseOrderViewHolder(view) {

    val mBinding: ModuleUsercenterItemBuyOrderWaitPayBinding? =
        DataBindingUtil.bind(view)

    /**
     * Captured once from the inflated layout, so a recycled holder can switch back from the closed
     * text.
     */
    private val defaultStatusText: CharSequence? = mBinding?.tvStatus?.text

    override fun layoutViews(
        position: Int,
        order: OrderRecordInoBean,
        listener: OrderItemClickListener?,
    ) {
        mBinding?.apply {
            order.ordersInfo?.commodity?.apply {
                GlideUtils.loadImage(logo, imgSkill)
                tvSkillName.text = name
                tvPrice.text = "$price$priceUnit"
            }
            order.ordersInfo?.apply {
                tvSkillNumber.text = "x$count"
                tvPayDiamond.text = "实付：${amount?: 0}钻石"
            }
            // 用户信息
            order.userInfo?.apply {
                GlideUtils.loadAvatar(imgAvatar, avatar, isDynamicAvatar)
                tvNickName.setEllipsizedText(name?:"",140f)
            }
            llRoot.setOnClickListener { listener?.onItemClick(order) }
            llToChat.setOnClickListener { listener?.toChat(order.userInfo,order.ordersInfo) }

            // 支付倒计时处理 - 5分钟
            val paymentOrder = order.ordersInfo
            if (paymentOrder != null) {
                val currentTime = System.currentTimeMillis()
                // createTime is treated as epoch milliseconds, matching currentTimeMillis.
                val createTimeLong = paymentOrder.createTime.value()
                val limitTime = 5 * 60 * 1000L // 5分钟的毫秒值

                if (currentTime - createTimeLong <= limitTime) {
                    // 在5分钟内，显示倒计时
                    tvCountDownPrefix.visibility = View.VISIBLE
                    countDownView.visibility = View.VISIBLE
                    tvCountDownSuffix.visibility = View.VISIBLE
                    tvStatus.text = defaultStatusText
                    // Made visible again because a recycled holder may have been left INVISIBLE by
                    // the expired branch, which keeps its layout space.
                    btnConfirm.visibility = View.VISIBLE

                    // For example, an order created 90 s ago gives |90,000 − 300,000| = 210,000
                    // ms, a countdown of 3 min 30 s.
                    val remainTime = Math.abs((System.currentTimeMillis() - createTimeLong) - limitTime)
                    countDownView.start(remainTime)

                    // On expiry only the countdown views are hidden; the status text and the pay
                    // button keep their running-state values until the row is bound again.
                    countDownView.setOnCountdownEndListener {
                        tvCountDownPrefix.visibility = View.GONE
                        countDownView.visibility = View.GONE
                        tvCountDownSuffix.visibility = View.GONE
                    }
                } else {
                    // 超过5分钟，隐藏倒计时并设置状态
                    tvCountDownPrefix.visibility = View.GONE
                    countDownView.visibility = View.GONE
                    tvCountDownSuffix.visibility = View.GONE
                    tvStatus.text = tvStatus.context.getString(R.string.module_usercenter_order_closed)
                    //按钮不显示
                    btnConfirm.visibility = View.INVISIBLE
                }
            } else {
                // 无订单信息，隐藏倒计时并设置状态
                tvCountDownPrefix.visibility = View.GONE
                countDownView.visibility = View.GONE
                tvCountDownSuffix.visibility = View.GONE
                tvStatus.text = tvStatus.context.getString(R.string.module_usercenter_order_closed)
                //按钮不显示
                btnConfirm.visibility = View.INVISIBLE
            }

            btnConfirm.setOnClickListener { listener?.apply{
                // A missing order id is passed as an empty string; bindOrderId and source are
                // passed on as they are and may be null.
                toPay(position, order.ordersInfo?.id ?: "", order.ordersInfo?.bindOrderId, order.ordersInfo?.source)
            }}
        }
    }

}
