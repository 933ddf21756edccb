/*
 * Binds a paid purchase order that is waiting for the buyer's confirmation. Besides the commodity,
 * quantity, amount and counterpart views, it runs a countdown over the 24 hours after payment.
 * Holders are recycled, so every branch resets the visibility of the countdown views and the
 * status text. While time remains, the status shows the inflated text; otherwise it shows the
 * closed-order string. The confirm and refuse buttons call the listener's completion and refund
 * callbacks.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBuyOrderWaitConfirmBinding
import cn.calravio.usercenter.listener.OrderItemClickListener

class BuyOrderWaitConfirmViewHolder(view: View) : BaseOrderViewHolder(view) {

    /**
     * Nullable binding; when it is null, layoutViews leaves the row exactly as inflated.
     */
    val mBinding: ModuleUsercenterItemBuyOrderWaitConfirmBinding? =
        DataBindingUtil.bind(view)

    // Status text as inflated from the layout, shown while the countdown is running.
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
                tvPayDiamond.text = "实付：${amount}钻石"
            }
            // 用户信息
            order.userInfo?.apply {
                GlideUtils.loadAvatar(imgAvatar, avatar, isDynamicAvatar)
                tvNickName.setEllipsizedText(name ?: "", 140f)
            }
            llRoot.setOnClickListener { listener?.onItemClick(order) }
            llToChat.setOnClickListener { listener?.toChat(order.userInfo,order.ordersInfo) }

            // 处理倒计时：支付完成后24小时内显示
            val payOrder = order.ordersInfo
            if (payOrder != null) {
                val currentTime = System.currentTimeMillis()
                // payTime is treated as epoch milliseconds, the same scale as currentTimeMillis.
                val paymentTime = payOrder.payTime.value()
                val limitTime = 24 * 60 * 60 * 1000L // 24小时（毫秒）

                // 未超过24小时
                if ((currentTime - paymentTime)<=limitTime) {
                    tvCountDownPrefix.visibility = View.VISIBLE
                    countDownView.visibility = View.VISIBLE
                    tvCountDownSuffix.visibility = View.VISIBLE
                    // Restores the status text captured from the inflated layout, in case this
                    // holder last showed the closed string for another order.
                    tvStatus.text = defaultStatusText

                    // 计算剩余时间（毫秒单位）
                    val remainTime = Math.abs((System.currentTimeMillis() - paymentTime) - 24 * 60 * 60 * 1000L)
                    // The remaining time is 24 h minus the elapsed time. For example, an order
                    // paid 2 h ago gives |7,200,000 − 86,400,000| = 79,200,000 ms, a 22-hour
                    // countdown.
                    countDownView.start(remainTime)

                    // 设置倒计时结束监听
                    countDownView.setOnCountdownEndListener {
                        // 倒计时结束后隐藏相关视图
                        tvCountDownPrefix.visibility = View.GONE
                        // On expiry only the three countdown views are hidden; the status text and
                        // the buttons keep their current state until the row is bound again.
                        countDownView.visibility = View.GONE
                        tvCountDownSuffix.visibility = View.GONE
                    }
                } else {
                    // 已超过24小时，隐藏倒计时视图
                    tvCountDownPrefix.visibility = View.GONE
                    countDownView.visibility = View.GONE
                    tvCountDownSuffix.visibility = View.GONE
                    tvStatus.text = tvStatus.context.getString(R.string.module_usercenter_order_closed)
                }
            } else {
                // 订单不存在，隐藏倒计时视图
                tvCountDownPrefix.visibility = View.GONE
                countDownView.visibility = View.GONE
                tvCountDownSuffix.visibility = View.GONE
                tvStatus.text = tvStatus.context.getString(R.string.module_usercenter_order_closed)
            }

            // Both buttons get click listeners in every branch, including the closed one.
            btnConfirm.setOnClickListener { listener?.onUserConfrimComplete(order) }
            btnRefuse.setOnClickListener { listener?.userApplyRefund(order) }
        }
    }

}
