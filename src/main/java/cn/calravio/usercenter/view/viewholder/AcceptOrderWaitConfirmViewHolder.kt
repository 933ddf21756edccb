package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderWaitConfirmBinding
import cn.calravio.usercenter.listener.OrderItemClickListener
import kotlin.math.abs
import kotlin.time.Duration.Companion.hours

/**
 * Order row awaiting confirmation, with a 24-hour countdown from payTime and a chat entry.
 */
class AcceptOrderWaitConfirmViewHolder(view: View) : BaseOrderViewHolder(view) {
    val mBinding: ModuleUsercenterItemAcceptOrderWaitConfirmBinding? = DataBindingUtil.bind(view)
    private val defaultStatusText: CharSequence? = mBinding?.tvStatus?.text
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
            rootView.rootLayout.setOnClickListener {
                l?.onItemClick(order)
            }
            rootView.llToChat.setOnClickListener {
                l?.toChat(order.userInfo, order.ordersInfo)
            }

            // 待确认倒计时为 24 小时（24 hour * 60 min * 60s * 1000ms = 86400000ms）
            if (order.ordersInfo?.let { System.currentTimeMillis() - it.payTime.value() <= 24.hours.inWholeMilliseconds } == true) {
                rootView.tvCountDownPrefix.isVisible = true
                rootView.countDownView.isVisible = true
                rootView.tvCountDownSuffix.isVisible = true
                rootView.tvStatus.text = defaultStatusText

                // Inside the window now - payTime - 86400000 is ≤ 0, so abs yields the time left.
                // Paid 20 h ago: |72000000 - 86400000| = 14400000 ms (4 h).
                val countdown = abs(System.currentTimeMillis() - order.ordersInfo!!.payTime.value() - 24.hours.inWholeMilliseconds)
                rootView.countDownView.start(countdown)
                // Hides only the countdown views; tvStatus is not changed when it ends.
                rootView.countDownView.setOnCountdownEndListener {
                    rootView.tvCountDownPrefix.isVisible = false
                    rootView.countDownView.isVisible = false
                    rootView.tvCountDownSuffix.isVisible = false
                }
            } else {
                rootView.tvCountDownPrefix.isVisible = false
                rootView.countDownView.isVisible = false
                rootView.tvCountDownSuffix.isVisible = false
                // Past 24 hours the row shows the closed status and no countdown.
                rootView.tvStatus.text = rootView.tvStatus.context.getString(R.string.module_usercenter_order_closed)
            }
        }
    }
}
