/*
 * Binds a buy-order row that is waiting for payment. It fills in product, quantity, amount paid
 * and the other user's avatar and name from an OrderRecordInoBean. It then uses createTime to
 * decide whether the five-minute pay window is still open. Inside the window it shows a countdown
 * of the time left. Outside it hides the countdown and shows the closed status text. All taps go
 * to the optional OrderItemClickListener, and the holder keeps no state beyond the binding and the
 * captured default status text.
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
import kotlin.math.abs

class AcceptWaitPayViewHolder(view: View) : BaseOrderViewHolder(view) {

    /**
     * Nullable binding; when it is null, layoutViews binds nothing and sets no listeners.
     */
    val mBinding: ModuleUsercenterItemBuyOrderWaitPayBinding? = DataBindingUtil.bind(view)

    // Status text as inflated from the layout, restored for orders still inside the pay window.
    private val defaultStatusText: CharSequence? = mBinding?.tvStatus?.text

    override fun layoutViews(
        position: Int,
        order: OrderRecordInoBean,
        l: OrderItemClickListener?
    ) {
        mBinding?.run {

            // Hidden at the start of every bind, before either branch below runs, so a recycled
            // row always starts from the same button state.
            btnConfirm.visibility = View.INVISIBLE

            // 商品信息
            order.ordersInfo?.let { orderInfo ->
                orderInfo.commodity?.let { commodity ->
                    val icon = commodity.logo
                    GlideUtils.loadImage(icon, imgSkill)
                    tvSkillName.text = commodity.name
                    tvPrice.text = String.format("%s%s", commodity.price, commodity.priceUnit)
                }
            }
            order.ordersInfo?.let { orderInfo ->
                tvSkillNumber.text = String.format("x%s", orderInfo.count)
                // A null amount is shown as 0 instead of the text null that String.format would
                // produce.
                tvPayDiamond.text =
                    String.format("实付：%s钻石", orderInfo.amount ?: 0)
            }

            order.userInfo?.let { userInfo ->
                val avatar = userInfo.avatar
                GlideUtils.loadAvatar(imgAvatar, avatar, userInfo.isDynamicAvatar)

                tvNickName.setEllipsizedText(userInfo.name ?: "", 140f)
            }

            // Listeners are reassigned on every bind, so a recycled holder reports the order it
            // currently shows, not the one it showed before.
            llRoot.setOnClickListener {
                l?.onItemClick(order)
            }

            // 去聊天
            llToChat.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }

            // 剩余支付时间
            if (order.ordersInfo != null && System.currentTimeMillis()
                    .minus(order.ordersInfo.createTime.value()) <= (5 * 60 * 1000)
            ) {
                tvStatus.text = defaultStatusText
                tvCountDownPrefix.visibility = View.VISIBLE
                countDownView.visibility = View.VISIBLE
                tvCountDownSuffix.visibility = View.VISIBLE

                // Elapsed time minus 300000 ms is zero or negative in this branch, so abs turns it
                // into the time left; an order created two minutes ago gives |120000 - 300000| =
                // 180000 ms.
                val millis =
                    abs(
                        System.currentTimeMillis()
                            .minus(order.ordersInfo.createTime.value()) - (5 * 60 * 1000)
                    )
                countDownView.start(millis)
                countDownView.setOnCountdownEndListener {
                    tvCountDownPrefix.visibility = View.GONE
                    countDownView.visibility = View.GONE
                    tvCountDownSuffix.visibility = View.GONE
                }
            } else {
                tvCountDownPrefix.visibility = View.GONE
                countDownView.visibility = View.GONE
                tvCountDownSuffix.visibility = View.GONE

                tvStatus.text = tvStatus.context.getString(R.string.module_usercenter_order_closed)
                btnConfirm.visibility = View.INVISIBLE
            }

            // 支付
            btnConfirm.setOnClickListener {
                val orderId = order.ordersInfo?.id ?: ""
                l?.toPay(position, orderId, order.ordersInfo?.bindOrderId,order.ordersInfo?.source)
            }
        }
    }
}
