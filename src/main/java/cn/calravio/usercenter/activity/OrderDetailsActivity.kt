/*
 * Shows one order's details and lets the current user act on it, depending on whether they placed
 * the order or received it. onCreated injects the route extras and calls loadData. loadData
 * fetches the order by id through OrderViewModel; its success block fills the counterpart's header
 * and passes the order to initOderInofo, which fills the text fields and hands off to initView.
 * initView picks a branch by side and status, then sets the status text, the countdown and the two
 * buttons, and wires each button to an action method. Each action calls the view model and shows a
 * toast; on success it calls loadData again, so the screen redraws from the new server status.
 */
package cn.calravio.usercenter.activity

import android.view.View

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.event.BuyOrderSuccessEvent
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.clipData
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.value
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.OrderInfoBean
import cn.calravio.usercenter.data.OrderItemType
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.data.OrderType
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityOrderDetailsBinding
import cn.calravio.usercenter.dialog.OrderSkillAppraiseDIalogFragment
import cn.calravio.usercenter.vm.OrderViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import kotlin.LazyThreadSafetyMode

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/usercenter/order/details")
class OrderDetailsActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_order_details) :
    BaseActivity<ModuleUsercenterActivityOrderDetailsBinding>() {

    @Autowired(name = "params_order_record_ino_bean")
    @JvmField
    var orderRecordInoBean: OrderRecordInoBean? = null

    /**
     * Order id used by loadData and by the pay button. loadData makes no request while it is null
     * or empty, so the route has to supply it.
     */
    @Autowired(name = "params_order_id")
    @JvmField
    var id: String? = ""

    /**
     * Picks whose profile the header shows: true shows buddyInfo, false shows userInfo. The
     * default true also lets the injector's non-null assertion pass when the extra is absent.
     */
    @Autowired(name = "params_order_showBuudy")
    @JvmField
    var showBuudy: Boolean? = true
    /**
     * Created on first access through Koin's getViewModel. NONE skips locking, so the first access
     * must come from a single thread.
     */
    private val viewmodel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<OrderViewModel>() }
    private fun clearView() {
        binding?.run {
            tvCountdownPrefix.visibility = View.GONE
            cvCountdown.visibility = View.GONE
            tvCountdownSuffix.visibility = View.GONE
            llBottom.visibility = View.GONE
            btnRefund.visibility = View.GONE
            btnConfirm.visibility = View.GONE
        }
    }

    /**
     * Opens the user page for uid and tags the visit with the page source orderDetail. Callers
     * pass an empty uid when the profile has none.
     */
    private fun goUserPager(uid: String) {
        ARouter.getInstance()
            .build("/usercenter/userpage_activity")
            .withString("params_uid", uid)
            .withString(
                "params_page_source",
                "orderDetail"
            )
            .navigation()
    }

    /**
     * Fills the commodity card and the order fields, then calls initView with the same order. A
     * null order or a null binding leaves every field as it was and skips initView.
     */
    private fun initOderInofo(order: OrderInfoBean?) {
        binding?.run {
            order?.commodity?.let {
                GlideUtils.loadCircleImage(this@OrderDetailsActivity, it.logo, ivSkillLogo)
                tvSkillName.text = it.name
                // Price and unit are joined with no separator, e.g. price "30" and unit "/h" give
                // "30/h".
                tvSkillPrice.text = String.format("%s%s", it.price, it.priceUnit)
            }

            // Inside this block, bare names such as count, createTime and this.id resolve on the
            // order, not on the activity. So tvOrderId shows the order's own id, not the route id
            // field.
            order?.run {
                // e.g. a count of 2 is shown as "x2".
                tvCount.text = String.format("x%s", count)
                // Price before any coupon, e.g. amountWithoutCoupon 100 is shown as "100钻石".
                tvOriginalPrice.text = String.format("%s钻石", amountWithoutCoupon)
                tvOrderId.text = String.format("%s", this.id)
                tvCreateTime.text = TimeUtils.transformToDataTime2(createTime)
                tvPayAmount.text = String.format("%s钻石", amount.value().toString())
                // Without a coupon, tvCoupon keeps whatever text it already has.
                coupon?.let {
                    // e.g. a coupon amount of 5 is shown as "5钻".
                    binding?.tvCoupon?.text = String.format("%s钻", it.amount)
                }
                // Only positive timestamps are formatted. Otherwise tvPayTime and tvCompleteTime are left untouched.
                if (payTime.value() > 0) {
                    // Uses the same formatter as createTime above.
                    tvPayTime.text = TimeUtils.transformToDataTime2(payTime.value())
                }
                if (completedTime.value() > 0) {
                    tvCompleteTime.text = TimeUtils.transformToDataTime2(completedTime.value())
                }
                // initView's returned item type is dropped here; only the view changes it makes
                // matter.
                initView(this)
            }
        }
    }


    /**
     * 计算初始化订单类型
     */
    private fun initView(order: OrderInfoBean?): Int {
        // The current user's uid. Comparing it with the order's uid is the only test of which side
        // the user is on.
        val uid = UserUtils.userInfo.uid
        binding?.run {
            var objectType: Int
            //获取订单 1 申购 2 接单 简单判断，详细需具体判断
            objectType = if (order?.uid == uid) {
                1
            } else {
                2
            }
            // These defaults are reset on every call so the "(" ... "自动关闭)" wrapper is back after
            // a branch such as WAIT_APPRAISE or REFUNDING overwrote tvCountdownPrefix or tvCountdownSuffix on an earlier load.
            tvCountdownPrefix.text = "("
            tvCountdownSuffix.text = "自动关闭)"
            // Orange is the default status colour. Only the closed, refunded and appeal branches
            // override it, so it is reset here before a branch runs.
            tvStatus.setTextColor(
                resources.getColor(R.color.color_FFA052)
            )
            // 区分接单和受单
            if (objectType == 1) {
                // Each branch sets the views it owns and returns its OrderItemType code. A status
                // that matches no branch falls through to return 0, with only the resets above
                // applied.
                when (order?.status) {
                    OrderType.BUY_WAIT_PAY.type -> { // if (view)待付款
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.VISIBLE
                        tvCountdownPrefix.visibility = View.VISIBLE
                        tvCountdownSuffix.visibility = View.VISIBLE
                        tvStatus.text = "待付款"

                        btnRefund.visibility = View.GONE
                        btnConfirm.visibility = View.VISIBLE
                        btnConfirm.text = "待付款"

                        // 计算倒计时
                        val needTime = Math.abs(
                            System.currentTimeMillis() - (order?.createTime).value() - 300000
                        )
                        // The window is 300000 ms from creation. An order created 120000 ms ago
                        // gives |120000 - 300000| = 180000 ms, three minutes left.
                        cvCountdown.start(needTime)
                        // When the countdown ends, the order is fetched again so the server's new
                        // status picks the branch. That reload also posts BuyOrderSuccessEvent.
                        cvCountdown.setOnCountdownEndListener {
                            loadData()
                        }

                        // 待付款点击
                        btnConfirm.setOnClickListener {
                            // Pays with the activity's route id field, not order.id. toPay reloads
                            // the screen after a successful payment.
                            toPay(id.toString())
                        }

                        return OrderItemType.BUY_WAIT_PAY.type
                    }
                    // While waiting for acceptance, the buyer's only action is to request a
                    // refund.
                    OrderType.BUY_WAIT_ACCEPT.type -> { // if (view)待接单
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.VISIBLE
                        tvCountdownPrefix.visibility = View.VISIBLE
                        tvCountdownSuffix.visibility = View.VISIBLE
                        tvStatus.text = "待开黑"

                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.VISIBLE
                        btnRefund.text = "申请退款"

                        // 计算倒计时
                        val needTime = Math.abs(
                            System.currentTimeMillis() - (order?.payTime).value() - 600000
                        )
                        // The window is 600000 ms from payTime. An order paid 60000 ms ago gives
                        // |60000 - 600000| = 540000 ms, nine minutes.
                        cvCountdown.start(needTime)
                        cvCountdown.setOnCountdownEndListener {
                            loadData()
                        }

                        //申购方申请退款 申请退款
                        btnRefund.setOnClickListener {
                            userApplyRefund(order)
                        }

                        return OrderItemType.BUY_WAIT_ACCEPT.type
                    }
                    // Both completed statuses share one closed look: grey status text, no
                    // countdown and no buttons.
                    OrderType.ALREADY_COMPLETE.type, OrderType.UNDER_APPEAL_COMLEPTE.type -> { //if (view)已完成
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        tvStatus.text = "已关闭"
                        tvStatus.setTextColor(
                            resources.getColor(R.color.color_999999)
                        )

                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE

                        return OrderItemType.BUY_ALREADY_COMPLETE.type
                    }
                    // The buyer can still request a refund while the order is in progress.
                    OrderType.IN_HAND.type -> {//if (view)进行中
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        tvStatus.text = "进行中"

                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.VISIBLE
                        btnRefund.text = "申请退款"

                        //计算倒计时
                        val needTime = Math.abs(
                            System.currentTimeMillis() - (order?.payTime).value() - 600000
                        )
                        // The countdown is started even though cvCountdown is GONE here, so its
                        // end still triggers a reload 600000 ms after payTime.
                        cvCountdown.start(needTime)
                        cvCountdown.setOnCountdownEndListener {
                            loadData()
                        }

                        // 申购方申请退款 申请退款
                        btnRefund.setOnClickListener {
                            userApplyRefund(order)
                        }
                        return OrderItemType.BUY_IN_HAND.type
                    }
                    // The buyer gets two actions here, confirm and refund. Whichever succeeds
                    // reloads and lands in a new branch.
                    OrderType.WAIT_CONFIRM.type -> {// if (view)“待确认(完成)”
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.VISIBLE
                        tvCountdownPrefix.visibility = View.VISIBLE
                        tvCountdownSuffix.visibility = View.VISIBLE
                        tvStatus.text = "待确认"

                        btnConfirm.visibility = View.VISIBLE
                        btnRefund.visibility = View.VISIBLE
                        btnRefund.text = "申请退款"
                        btnConfirm.text = "确认完成"

                        //计算倒计时
                        val needTime = Math.abs(
                            System.currentTimeMillis() - (order?.payTime).value() - 86400000
                        )
                        // The window is 86400000 ms from payTime. After 3600000 ms have passed,
                        // 82800000 ms (23 hours) remain.
                        cvCountdown.start(needTime)
                        cvCountdown.setOnCountdownEndListener {
                            loadData()
                        }


                        //申购方申请退款 申请退款
                        btnRefund.setOnClickListener {
                            userApplyRefund(order)
                        }

                        // 申购方确认完成
                        btnConfirm.setOnClickListener {
                            onUserConfrimComplete(order)
                        }

                        return OrderItemType.BUY_WAIT_CONFIRM.type
                    }
                    // No countdown is started in this branch. The screen changes only after
                    // onBuyOrderAppraise succeeds.
                    OrderType.WAIT_APPRAISE.type -> { // if (view)完成待评价
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.VISIBLE
                        tvCountdownSuffix.visibility = View.GONE
                        tvCountdownPrefix.text = "(7天自动好评)"
                        tvStatus.text = "待评价"

                        btnConfirm.visibility = View.VISIBLE
                        btnRefund.visibility = View.GONE
                        btnConfirm.text = "评价"

                        // 申请方评价
                        btnConfirm.setOnClickListener {
                            // Opens the appraisal dialog. The request is sent only when the dialog
                            // calls onSave.
                            onBuyOrderAppraise(order)
                        }
                        return OrderItemType.BUY_WAIT_APPRAISE.type
                    }
                    // The buyer has no buttons while a refund is pending and can only wait for the
                    // countdown or the seller.
                    OrderType.REFUNDING.type -> {// if (view)退单中
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.VISIBLE
                        tvCountdownPrefix.visibility = View.VISIBLE
                        tvCountdownSuffix.visibility = View.VISIBLE
                        tvCountdownSuffix.text = "进入申诉)"
                        tvStatus.text = "退款中"

                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE

                        //计算倒计时
                        val needTime = Math.abs(
                            System.currentTimeMillis() - (order?.payTime).value() - 43200000
                        )
                        // The window is counted from payTime, not from the refund request:
                        // 43200000 ms minus 7200000 ms elapsed leaves 36000000 ms, ten hours.
                        cvCountdown.start(needTime)
                        cvCountdown.setOnCountdownEndListener {
                            loadData()
                        }
                        return OrderItemType.BUY_REFUNDING.type
                    }
                    // The buyer sees the refund rejection with an appeal button. The seller side
                    // groups this status with UNDER_APPEAL instead.
                    OrderType.REFUND_NO_COMPLETE.type -> {//if (view)拒绝退款
                        tvStatus.visibility = View.VISIBLE
                        tvStatus.text = "拒绝退款"
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        btnConfirm.visibility = View.VISIBLE
                        btnRefund.visibility = View.GONE
                        btnConfirm.text = "申诉"

                        //申请方申诉
                        btnConfirm.setOnClickListener {
                            onUserAppeal(order)
                        }
                        return OrderItemType.BUY_MASTER_REJECT_REFUND.type
                    }
                    OrderType.UNDER_APPEAL.type -> {// if (view)申诉中
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        tvStatus.text = "申诉中"
                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE
                        // Red marks an appeal in progress, on both the buyer and the seller side.
                        tvStatus.setTextColor(
                            resources.getColor(R.color.color_FF525B)
                        )
                        return OrderItemType.BUY_UNDER_APPEAL.type
                    }
                    OrderType.ALREADY_APPRAISE.type -> {//if (view)已评价
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        tvStatus.text = "已评价"

                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE
                        return OrderItemType.BUY_ALREADY_APPRAISE.type
                    }
                    // REJECT and REFUND_COMPLETE look the same to the buyer: grey refunded text
                    // and no buttons.
                    OrderType.REJECT.type, OrderType.REFUND_COMPLETE.type -> {//  if (view)已退款
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        tvStatus.text = "已退款"
                        tvStatus.setTextColor(
                            resources.getColor(R.color.color_999999)
                        )

                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE
                        return OrderItemType.BUY_ALREADY_REFUND.type
                    }
                }
            } else {
                // Seller-side branches, used when the current user's uid differs from order.uid.
                when (order?.status) {
                    OrderType.BUY_WAIT_PAY.type -> {// if (view)待付款
                        // Returns without touching any view, so tvStatus, the countdown and both
                        // buttons keep their layout defaults or whatever the previous load set.
                        return OrderItemType.ACCEPT_WAIT_PAY.type
                    }
                    OrderType.BUY_WAIT_ACCEPT.type -> {// if (view)待开黑
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.VISIBLE
                        tvCountdownPrefix.visibility = View.VISIBLE
                        tvCountdownSuffix.visibility = View.VISIBLE
                        tvStatus.text = "待开黑"

                        btnConfirm.visibility = View.VISIBLE
                        btnRefund.visibility = View.VISIBLE
                        btnRefund.text = "拒绝"
                        btnConfirm.text = "接受"

                        //计算倒计时
                        val needTime = Math.abs(
                            System.currentTimeMillis() - (order?.payTime).value() - 600000
                        )
                        // The same 600000 ms window as the buyer's waiting branch. When it ends,
                        // the reload shows whatever status the server now holds.
                        cvCountdown.start(needTime)
                        cvCountdown.setOnCountdownEndListener {
                            loadData()
                        }

                        //被申购方拒绝订单
                        btnRefund.setOnClickListener {
                            onMasterRejectOrder(order)
                        }

                        // 被申购方接受订单
                        btnConfirm.setOnClickListener {
                            onMasterAgreeOrder(order)
                        }
                        return OrderItemType.ACCEPT_WAIT_ACCEPT.type
                    }
                    // The seller's only action here is to mark the order complete. No countdown is
                    // shown or started.
                    OrderType.IN_HAND.type -> {// if (view)进行中
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        tvStatus.text = "进行中"

                        btnConfirm.visibility = View.VISIBLE
                        btnRefund.visibility = View.GONE
                        btnConfirm.text = "确认完成"

                        // 被申购方完成订单
                        btnConfirm.setOnClickListener {
                            // On success the screen reloads, and the new status picks the branch.
                            onMasterConfrimComplete(order)
                        }
                        return OrderItemType.ACCEPT_IN_HAND.type
                    }
                    OrderType.WAIT_CONFIRM.type -> {// if (view)待确认(完成)
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.VISIBLE
                        tvCountdownPrefix.visibility = View.VISIBLE
                        tvCountdownSuffix.visibility = View.VISIBLE
                        tvStatus.text = "待确认"

                        // The seller is waiting for the buyer here, so both buttons stay hidden
                        // while the 86400000 ms countdown runs.
                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE

                        //计算倒计时
                        val needTime = Math.abs(
                            System.currentTimeMillis() - (order?.payTime).value() - 86400000
                        )
                        cvCountdown.start(needTime)
                        cvCountdown.setOnCountdownEndListener {
                            loadData()
                        }

                        return OrderItemType.ACCEPT_WAIT_CONFIRM.type
                    }
                    OrderType.WAIT_APPRAISE.type -> {// if (view) 完成待评价;界面一样，无需点击事件
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.VISIBLE
                        tvCountdownSuffix.visibility = View.GONE
                        tvCountdownPrefix.text = "(7天自动好评)"
                        tvStatus.text = "待评价"
                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE

                        return OrderItemType.ACCEPT_WIAT_APPRAISE.type
                    }
                    // For the seller, a rejected refund is shown the same as an appeal in
                    // progress, in red, with no buttons.
                    OrderType.REFUND_NO_COMPLETE.type, OrderType.UNDER_APPEAL.type -> {// if (view)申诉中
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        tvStatus.text = "申诉中"

                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE
                        tvStatus.setTextColor(
                            resources.getColor(R.color.color_FF525B)
                        )
                        return OrderItemType.ACCEPT_UNDER_APPEAL.type
                    }
                    // The same closed look as the buyer's completed branch, with the statuses
                    // listed in the other order.
                    OrderType.UNDER_APPEAL_COMLEPTE.type, OrderType.ALREADY_COMPLETE.type -> {// if (view)已完成
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        tvStatus.text = "已关闭"
                        tvStatus.setTextColor(
                            resources.getColor(R.color.color_999999)
                        )

                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE
                        return OrderItemType.ACCEPT_ALREADY_COMPLETE.type
                    }
                    OrderType.ALREADY_APPRAISE.type -> {// if (view)已评价;界面一样，无需点击事件
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        tvStatus.text = "已评价"

                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE
                        return OrderItemType.ACCEPT_ALREADY_APPRAISE.type
                    }
                    // Same countdown window as the buyer's REFUNDING branch. On this side, btnConfirm and btnRefund
                    // decide the refund instead of being hidden.
                    OrderType.REFUNDING.type -> {// if (view)"申请退款" 用户申请退款，界面应该同上BUY，但是右侧的按钮不一样
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.VISIBLE
                        tvCountdownPrefix.visibility = View.VISIBLE
                        tvCountdownSuffix.visibility = View.VISIBLE
                        tvStatus.text = "用户申请退款"
                        tvCountdownSuffix.text = "进入申诉)"

                        btnConfirm.visibility = View.VISIBLE
                        btnRefund.visibility = View.VISIBLE
                        btnRefund.text = "拒绝"
                        btnConfirm.text = "接受"

                        //计算倒计时
                        val needTime = Math.abs(
                            System.currentTimeMillis() - (order?.payTime).value() - 43200000
                        )
                        cvCountdown.start(needTime)
                        cvCountdown.setOnCountdownEndListener {
                            loadData()
                        }

//                        接单方拒绝退款
                        btnRefund.setOnClickListener {
                            // Both refund decisions reload on success, so the branch changes to
                            // whatever status the server returns.
                            onMasterRejectRefund(order)
                        }

                        // 接单方同意退款
                        btnConfirm.setOnClickListener {
                            onMasterAgreeRefund(order)
                        }
                        return OrderItemType.ACCEPT_REFUNDING.type
                    }
                    // Refunded orders are final for the seller: grey text and no actions.
                    OrderType.REJECT.type, OrderType.REFUND_COMPLETE.type -> { // if (view)已退款
                        tvStatus.visibility = View.VISIBLE
                        cvCountdown.visibility = View.GONE
                        tvCountdownPrefix.visibility = View.GONE
                        tvCountdownSuffix.visibility = View.GONE
                        tvStatus.text = "已退款"
                        tvStatus.setTextColor(
                            resources.getColor(R.color.color_999999)
                        )

                        btnConfirm.visibility = View.GONE
                        btnRefund.visibility = View.GONE

                        return OrderItemType.ACCEPT_ALREADY_REFUND.type

                    }
                }
            }

        }
        // Reached when binding is null or the status matched no branch. No caller in this class
        // reads the result.
        return 0
    }

    /**
     * Reloads the order by id and redraws the screen. With refreshList true (the default), it
     * first posts BuyOrderSuccessEvent on the default EventBus. onCreated passes false, so only
     * reloads after actions or countdowns post it.
     */
    private fun loadData(refreshList: Boolean? = true) {
        // Without an id, no request is made and no event is posted.
        if (id.isNullOrEmpty()) return
        if (refreshList == true) {
            // Posted before the request, so it goes out even if the fetch then fails.
            EventBus.getDefault().post(BuyOrderSuccessEvent())
        }
        viewmodel.getOrderInfo(id, {
            binding?.let { binding ->
                // 区分接单和受单
                if (showBuudy == true) {
                    val buddy_info = buddyInfo
                    GlideUtils.loadCircleImage(buddy_info?.avatar, binding.ivAvatar)
                    binding.tvName.setEllipsizedText(buddy_info?.name ?: "", 140f)
                    // The avatar and the name open the same user page. A missing uid is passed as
                    // an empty string.
                    binding.ivAvatar.clickWithTrigger {
                        goUserPager(buddy_info?.uid ?: "")
                    }
                    binding.tvName.clickWithTrigger {
                        goUserPager(buddy_info?.uid ?: "")
                    }
                } else {
                    val user_info = userInfo
                    GlideUtils.loadCircleImage(user_info?.avatar, binding.ivAvatar)
                    binding.tvName.setEllipsizedText(user_info?.name ?: "", 140f)
                    binding.ivAvatar.clickWithTrigger {
                        goUserPager(user_info?.uid ?: "")
                    }

                    binding.tvName.clickWithTrigger {
                        goUserPager(user_info?.uid ?: "")
                    }
                }
            }
            // Runs even when binding is null, because initOderInofo checks binding itself.
            initOderInofo(order)
            // The dialog from showLoading in onCreated is closed here on success and in the error
            // block on failure.
            dismissLoadingDialog()
        }, {
            // On failure the previous screen content stays, and only the server's message is
            // shown.
            ToastUtils.show(it.errorMessage)
            dismissLoadingDialog()
        })
    }

    /**
     * Order matters: the status bar style is set first, then the extras are injected, and only
     * then is the order loaded.
     */
    override fun onCreated() {
        statusBarDarkModeSkin()
        // Fills id, showBuudy and orderRecordInoBean from the intent; loadData reads id and
        // showBuudy, so this must come before it.
        ARouter.getInstance().inject(this)
        binding?.run {
            llBack.setOnClickListener {
                finish()
            }
            // Copies the order number shown in tvOrderId.
            ivCopy.setOnClickListener { view ->
                view.clipData(tvOrderId.text)
            }
        }
        showLoading()
        // false, so the first load posts no BuyOrderSuccessEvent.
        loadData(false)
    }

    /**
     * 用户申请退款
     */
    fun userApplyRefund(order: OrderInfoBean?) {
        // A null order does nothing. The popup shown here is dismissed in both callbacks, and only
        // success reloads, so a failure leaves the screen as it was. The other actions below
        // follow the same pattern.
        order?.let {
            LoadingPopupViewUtils.showLoading(this)
            // The buyer's refund request is sent through agreeRefundByBuddy with the order id.
            viewmodel.agreeRefundByBuddy(it.id, {
                ToastUtils.show(R.string.module_usercenter_order_shenqing_successful)
                LoadingPopupViewUtils.dismiss()
                loadData()
            }, {
                // Failure shows a fixed string, not the server's message.
                ToastUtils.show(R.string.module_usercenter_order_refund_fail)
                LoadingPopupViewUtils.dismiss()
            })
        }
    }

    /**
     * 去付款
     */
    fun toPay(orderId: String) {
        // Unlike the other actions there is no null guard; orderId is used exactly as the caller
        // passes it.
        LoadingPopupViewUtils.showLoading(this)
        viewmodel.orderPay(orderId, {
            LoadingPopupViewUtils.dismiss()
            ToastUtils.show(getString(R.string.pay_successful))
            loadData()
        }, {
            LoadingPopupViewUtils.dismiss()
            ToastUtils.show(getString(R.string.pay_fail))
        })
    }

    /**
     * 接单方同意订单
     */
    fun onMasterAgreeOrder(order: OrderInfoBean?) {
        order?.let {
            LoadingPopupViewUtils.showLoading(this)
            // On failure the server's errorMessage is shown instead of a fixed string.
            viewmodel.acceptOrder(it.id, {
                ToastUtils.show(getString(R.string.module_usercenter_agree_order_successful))
                LoadingPopupViewUtils.dismiss()
                loadData()
            }, {
                LoadingPopupViewUtils.dismiss()
                ToastUtils.show(it.errorMessage)
            })
        }
    }

    /**
     * 接单方拒绝退款
     */
    fun onMasterRejectRefund(order: OrderInfoBean?) {
        order?.let {
            LoadingPopupViewUtils.showLoading(this)
            // Sends the seller's refusal of the refund for this order id.
            viewmodel.masterRejectRefundByBuddy(it.id, {
                ToastUtils.show(getString(R.string.module_usercenter_order_refund_money))
                LoadingPopupViewUtils.dismiss()
                loadData()
            }, {
                LoadingPopupViewUtils.dismiss()
                ToastUtils.show(it.errorMessage)
            })
        }
    }

    /**
     * 接单方拒绝订单
     */
    fun onMasterRejectOrder(order: OrderInfoBean?) {
        order?.let {
            LoadingPopupViewUtils.showLoading(this)
            // Failure shows a fixed string, not the server's message.
            viewmodel.rejectOrder(it.id, {
                ToastUtils.show(getString(R.string.module_usercenter_reject_order_successful))
                LoadingPopupViewUtils.dismiss()
                loadData()
            }, {
                LoadingPopupViewUtils.dismiss()
                ToastUtils.show(getString(R.string.module_usercenter_reject_order_fail))
            })
        }
    }

    /**
     * 接单方同意退款
     */
    fun onMasterAgreeRefund(order: OrderInfoBean?) {
        order?.let {
            LoadingPopupViewUtils.showLoading(this)
            // Sends the seller's consent to the refund; success reloads into the refunded branch
            // if the server moved the status there.
            viewmodel.masterAgreeRefundByBuddy(it.id, {
                ToastUtils.show(getString(R.string.module_usercenter_order_refund_successful))
                LoadingPopupViewUtils.dismiss()
                loadData()
            }, {
                ToastUtils.show(it.errorMessage)
                LoadingPopupViewUtils.dismiss()
            })
        }
    }

    /**
     * 接单方确认完成订单
     */
    fun onMasterConfrimComplete(order: OrderInfoBean?) {
        order?.let {
            LoadingPopupViewUtils.showLoading(this)
            viewmodel.confirmOrderCompleteByBuddy(it.id, {
                // The completion is logged under LogCodes.COMPLETE with the order id only after
                // the server has accepted it.
                val logs = hashMapOf<String, Any?>("orderId" to order?.id)
                AliLogService2.addCustomDataLog(
                    LogCodes.COMPLETE,
                    logs
                )
                ToastUtils.show(getString(R.string.module_usercenter_order_confirm_successful))
                LoadingPopupViewUtils.dismiss()
                loadData()
            }, {
                LoadingPopupViewUtils.dismiss()
                ToastUtils.show(it.errorMessage)
            })
        }
    }

    /**
     * 用户评价订单
     */
    fun onBuyOrderAppraise(order: OrderInfoBean?) {
        // The dialog is added at once. onSave is assigned right after the commit and carries the
        // chosen photos and message into userAppraise.
        val dialog = OrderSkillAppraiseDIalogFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(dialog, OrderSkillAppraiseDIalogFragment::class.java.simpleName)
            .commitAllowingStateLoss()
        // There is no null guard here: a null order sends null order, user and commodity ids.
        dialog.onSave = { photoList, message ->
            LoadingPopupViewUtils.showLoading(this@OrderDetailsActivity)
            viewmodel.userAppraise(
                order?.id,
                order?.uid,
                order?.commodity?.uid,
                photoList,
                message,
                order?.commodity?.id,
                {
                    ToastUtils.show(getString(R.string.module_usercenter_appraise_successful))
                    LoadingPopupViewUtils.dismiss()
                    loadData()
                },
                {
                    LoadingPopupViewUtils.dismiss()
                    ToastUtils.show(it.errorMessage)
                },
            )
        }
    }

    /**
     * 申购方确认完成订单
     */
    fun onUserConfrimComplete(order: OrderInfoBean?) {
        order?.let {
            LoadingPopupViewUtils.showLoading(this)
            // Buyer-side confirm uses confirmOrderCompleteByConsumer and logs the same COMPLETE
            // event as the seller's confirm.
            viewmodel.confirmOrderCompleteByConsumer(it.id, {
                val logs = hashMapOf<String, Any?>("orderId" to order?.id)
                AliLogService2.addCustomDataLog(
                    LogCodes.COMPLETE,
                    logs
                )
                ToastUtils.show(getString(R.string.operation_success))
                LoadingPopupViewUtils.dismiss()
                loadData()
            }, {
                LoadingPopupViewUtils.dismiss()
                ToastUtils.show(it.errorMessage)
            })
        }
    }

    /**
     * 申诉方申诉订单
     */
    fun onUserAppeal(order: OrderInfoBean?) {
        order?.let {
            LoadingPopupViewUtils.showLoading(this)
            // Sends the appeal for the order id. The reload then shows the appeal branch if the
            // server changed the status.
            viewmodel.userAppeal(it.id, {
                ToastUtils.show(getString(R.string.operation_success))
                LoadingPopupViewUtils.dismiss()
                loadData()
            }, {
                LoadingPopupViewUtils.dismiss()
                ToastUtils.show(it.errorMessage)
            })
        }
    }
}
