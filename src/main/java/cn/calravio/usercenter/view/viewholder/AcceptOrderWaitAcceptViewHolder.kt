package cn.calravio.usercenter.view.viewholder

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAcceptOrderWaitAccpetBinding
import cn.calravio.usercenter.listener.OrderItemClickListener
import kotlin.math.abs
import kotlin.time.Duration.Companion.minutes

/**
 * Order row awaiting acceptance; Refuse and Confirm stay usable only within 10 minutes of payTime.
 */
class AcceptOrderWaitAcceptViewHolder(view: View) : BaseOrderViewHolder(view) {

    val mBinding: ModuleUsercenterItemAcceptOrderWaitAccpetBinding? = DataBindingUtil.bind(view)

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

            // 待接单倒计时为 10 分钟（10 min * 60 s * 1000 ms = 600000 ms）
            if (order.ordersInfo?.let { System.currentTimeMillis() - it.payTime.value() <= 10.minutes.inWholeMilliseconds } == true) {
                // Every view is reset on each bind because a recycled holder may still show the
                // closed state.
                rootView.tvCountDownPrefix.isVisible = true
                rootView.countDownView.isVisible = true
                rootView.tvCountDownSuffix.isVisible = true
                rootView.btnRefuse.isVisible = true
                rootView.btnConfirm.isVisible = true
                rootView.tvStatus.text = defaultStatusText

                // Inside the window now - payTime - 600000 is ≤ 0, so abs gives the time left.
                // Paid 3 min ago: |180000 - 600000| = 420000 ms.
                val countdown = abs(System.currentTimeMillis() - order.ordersInfo!!.payTime.value() - 10.minutes.inWholeMilliseconds)
                rootView.countDownView.start(countdown)
                // Hides only the countdown views; buttons and status keep what this bind set.
                rootView.countDownView.setOnCountdownEndListener {
                    rootView.tvCountDownPrefix.isVisible = false
                    rootView.countDownView.isVisible = false
                    rootView.tvCountDownSuffix.isVisible = false
                }
            } else {
                rootView.tvCountDownPrefix.isVisible = false
                rootView.countDownView.isVisible = false
                rootView.tvCountDownSuffix.isVisible = false
                rootView.tvStatus.text = rootView.tvStatus.context.getString(R.string.module_usercenter_order_closed)
                // Invisible rather than gone, so the buttons keep their space in the row.
                rootView.btnRefuse.isInvisible = true
                rootView.btnConfirm.isInvisible = true
            }

            rootView.btnRefuse.setOnClickListener {
                l?.onMasterRejectOrder(order)
            }
            rootView.btnConfirm.setOnClickListener {
                l?.onMasterAgreeOrder(order)
            }
        }
    }
}
