/*
 * Binds an accepted order that is waiting on a refund decision. Product, quantity, amount paid and
 * the other user's avatar and name come from an OrderRecordInoBean, and taps go to the optional
 * OrderItemClickListener. The agree and reject buttons are wired on every bind, whether or not the
 * refund window is open. A twelve-hour window counted from payTime decides between two states: a
 * countdown of the time left with the default status text, or a hidden countdown with the status
 * shown as expired.
 */
package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderRefundingBinding
import cn.calravio.usercenter.listener.OrderItemClickListener
import kotlin.math.abs

class AccpetOrderRefundingViewHolder(view: View) : BaseOrderViewHolder(view) {

    val mBinding: ModuleUsercenterItemAcceptOrderRefundingBinding? =
        DataBindingUtil.bind(view)

    /**
     * Captured once from the inflated layout, so the status can be put back after a recycled row
     * had it replaced.
     */
    private val defaultStatusText: CharSequence? = mBinding?.ninthText?.text

    override fun layoutViews(
        position: Int,
        order: OrderRecordInoBean,
        l: OrderItemClickListener?
    ) {
        mBinding?.run {
            // 商品信息
            order.ordersInfo?.let { orderInfo ->
                orderInfo.commodity?.let { commodity ->
                    val icon = commodity.logo
                    GlideUtils.loadImage(icon, skillImage)
                    seventhText.text = commodity.name
                    sixthText.text = String.format("%s%s", commodity.price, commodity.priceUnit)

                }
            }
            order.ordersInfo?.let { orderInfo ->
                eighthText.text = String.format("x%s", orderInfo.count)
                fifthText.text =
                    String.format("实付：%s钻石", orderInfo.amount)
            }

            order.userInfo?.let { userInfo ->
                val avatar = userInfo.avatar
                GlideUtils.loadAvatar(avatarImage, avatar, userInfo.isDynamicAvatar)

                fourthText.setEllipsizedText(userInfo.name ?: "", 140f)
            }

            // Replaced on each bind, so a recycled holder forwards the order it currently shows;
            // with no listener the tap does nothing.
            firstLayout.setOnClickListener {
                l?.onItemClick(order)
            }

            // 去聊天
            secondLayout.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }

            // 同意退款
            primaryButton.setOnClickListener {
                l?.onMasterAgreeRefund(order)
            }

            // 拒绝退款
            secondaryButton.setOnClickListener {
                l?.onMasterRejectRefund(order)
            }

            // 退款倒计时
            if (order.ordersInfo != null && System.currentTimeMillis()
                    .minus(order.ordersInfo.payTime.value()) <= (12 * 60 * 60 * 1000)
            ) {
                secondText.visibility = View.VISIBLE
                countdownView.visibility = View.VISIBLE
                thirdText.visibility = View.VISIBLE
                ninthText.text = defaultStatusText

                // Elapsed time is at most 43200000 ms in this branch, so abs gives the time left;
                // an order paid ten hours ago gives |36000000 - 43200000| = 7200000 ms, which is
                // two hours.
                val millis =
                    abs(
                        System.currentTimeMillis()
                            .minus(order.ordersInfo.payTime.value()) - (12 * 60 * 60 * 1000)
                    )
                countdownView.start(millis)
                // The end listener only hides the countdown views; ninthText keeps its text until
                // the next bind.
                countdownView.setOnCountdownEndListener {
                    secondText.visibility = View.GONE
                    countdownView.visibility = View.GONE
                    thirdText.visibility = View.GONE
                }
            } else {
                secondText.visibility = View.GONE
                countdownView.visibility = View.GONE
                thirdText.visibility = View.GONE

                // The status text is replaced when the window has passed and restored otherwise.
                ninthText.text = "已失效"
            }
        }
    }
}
