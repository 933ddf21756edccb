/*
 * Shows one gift record passed in through routing extras. onCreated injects the record and type,
 * then fills the header, the gift list, the value, the counterpart and the time, and finally sets
 * the status label and which action area is visible. For an unclaimed, unexpired record with
 * giftType 0, the reject and accept buttons open a confirmation dialog, and its confirm calls
 * giftAction on the view model. A successful action relabels the status, sets isChangeStatus so
 * the countdown stops, and hides the buttons.
 */
package cn.calravio.usercenter.activity

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.statusBarLightMode
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.GiftDetailListAdapter
import cn.calravio.usercenter.data.GiftGetOrTransferEntity
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftDetailBinding
import cn.calravio.usercenter.vm.GiftSendViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 礼物详情
 */
@Route(path = "/usercenter/gift_send_detail_activity")
class GiftDetailActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_gift_detail) :
    BaseActivity<ModuleUsercenterActivityGiftDetailBinding>() {

    private val viewModel: GiftSendViewModel by viewModel()

    /**
     * Filled from the intent extra of this name by ARouter.inject in onCreated; if it stays null,
     * onCreated fills none of the views.
     */
    @Autowired(name = "params_gift_get_or_transfer_entity")
    @JvmField
    var entity: GiftGetOrTransferEntity? = null

    /**
     * 0 labels the counterpart 赠送人 and enables the claim buttons and the countdown; any other
     * value labels it 接收人 and shows a waiting text instead.
     */
    @Autowired(name = "params_gift_get_or_transfer_type")
    @JvmField
    var giftType: Int = 0

    private val giftDetailListAdapter by lazy {
        GiftDetailListAdapter()
    }

    /**
     * Set only after a successful receive or reject; the countdown loop checks it on every tick so
     * it stops overwriting the new status text.
     */
    internal var isChangeStatus = false

    private fun getCreateTime(createTime:Long): String {
        return TimeUtils.formatDate(createTime, "yyyy年MM月dd日 HH:mm:ss")
    }

    /**
     * Only a response with ret == true changes the screen: receive maps to received, and any other
     * opType maps to refund. A failure just toasts the error message.
     */
    internal fun giftAction(opType: String, recordId: String) = viewModel.giftAction(opType, recordId, {
        if (it.ret == true) {
            if (opType == "receive") {
                setStatusText("received")
            } else {
                setStatusText("refund")
            }
            isChangeStatus = true
            showActionView(false)
        }
    }, {
        ToastUtils.show(it.errorMessage)
    })

    /**
     * expireTime and name are used only for unclaimed. An unknown status, including the empty
     * string onCreated passes when the entity has none, leaves every view untouched.
     */
    private fun setStatusText(status: String, expireTime: Long = 0L, name: String = "") {
        binding?.apply {
            when (status) {
                "unclaimed" -> {
                    // An already-closed claim window is shown as refunded, and the action area
                    // falls back to the received layout.
                    if (expireTime <= System.currentTimeMillis()) {
                        setStatusText("refund")
                        showActionView(false)
                    } else {
                        if (giftType == 0) {
                            // Count down the remaining claim time every second until it expires or the status changes
                            lifecycleScope.launchWhenResumed {
                                while (expireTime > System.currentTimeMillis() && !isChangeStatus) {
                                    val countDownTime = expireTime - System.currentTimeMillis()
                                    // Example: 3,725,000 ms left gives hour 1, minute 2 and second
                                    // 5, shown as 01:02:05. Hours wrap at 24, so more than a day
                                    // left shows only the remainder.
                                    var hour = (countDownTime / (60 * 60 * 1000) % 24).toString()
                                    var minute = (countDownTime / (60 * 1000) % 60).toString()
                                    var second = (countDownTime / 1000 % 60).toString()
                                    if (hour.length == 1) hour = "0$hour"
                                    if (minute.length == 1) minute = "0$minute"
                                    if (second.length == 1) second = "0$second"
                                    tvStatus.text = "剩余领取时间 $hour:$minute:$second"
                                    // The remaining time is recomputed from the clock on each
                                    // pass, so pauses under launchWhenResumed or a late wake-up do
                                    // not make the display drift.
                                    delay(1000L)
                                }
                            }
                        } else {
                            tvStatus.text = "等待 $name 领取"
                        }
                        tvStatus.setTextColor(Color.parseColor("#FFB378"))
                        tvStatus.setBackgroundResource(R.drawable.shape_gift_receiver_status_bg)
                        tvStatusTitle.text = "待领取"
                    }
                }
                "refund" -> {
                    tvStatus.text = "已退还"
                    tvStatus.setTextColor(Color.parseColor("#FF5952"))
                    tvStatus.setBackgroundResource(R.drawable.shape_gift_refund_status_bg)
                    tvStatusTitle.text = "已退还"
                }
                "received" -> {
                    tvStatus.text = "已领取"
                    tvStatus.setTextColor(Color.parseColor("#FFB378"))
                    tvStatus.setBackgroundResource(R.drawable.shape_gift_receiver_status_bg)
                    tvStatusTitle.text = "已领取"
                }
            }
        }
    }

    /**
     * With the default false, the received background is shown and only llReceived is visible.
     */
    internal fun showActionView(isUnclaimed:Boolean = false) {
        binding?.apply {
            // An unclaimed gift with giftType 0 shows the accept/reject area; an unclaimed gift of
            // any other type shows llReceived over the transfer background.
            if (isUnclaimed) {
                if (giftType == 0) {
                    clHeader.setBackgroundResource(R.drawable.ic_gift_acquisition_unclaimed)
                    llReceived.visibility = View.GONE
                    llAction.visibility = View.VISIBLE
                } else {
                    clHeader.setBackgroundResource(R.drawable.ic_gift_transfer_unclaimed)
                    llReceived.visibility = View.VISIBLE
                    llAction.visibility = View.GONE
                }
            } else {
                clHeader.setBackgroundResource(R.drawable.ic_gift_send_detail_received_bg)
                llReceived.visibility = View.VISIBLE
                llAction.visibility = View.GONE
            }
        }
    }

    private fun showClaimedDialog(name: String, value: Int, recordId: String, isClaimed: Boolean = false) {
        val opName = if (isClaimed) "接收" else "拒绝"
        val dialog = CommDialog.newInstance()
        // The prompt embeds opName, 接收 or 拒绝. Confirming calls giftAction with receive when
        // isClaimed is true and reject otherwise.
        dialog.setListener("提示", "您将$opName $name $value" + "钻石价值礼物，确定要${opName}吗？", null, {
            giftAction(if (isClaimed) "receive" else "reject", recordId)
        })
        dialog.showDialog(supportFragmentManager, "gift_claimed")
    }

    override fun onCreated() {
        statusBarLightMode()
        // Must run before entity and giftType are read below, because it fills them from the
        // intent extras.
        ARouter.getInstance().inject(this)

        binding?.apply {
            entity?.apply {

                // Click listeners are set only for unclaimed gifts with giftType 0.
                if (status == "unclaimed") {
                    showActionView(true)
                    if (giftType == 0) {
                        btnReject.setOnClickListener {
                            showClaimedDialog(name?:"", diamonds?:0, recordId?:"" , false)
                        }
                        btnAccept.setOnClickListener {
                            showClaimedDialog(name?:"", diamonds?:0, recordId?:"" , true)
                        }
                    }
                } else {
                    showActionView(false)
                }

                rvGift.adapter = giftDetailListAdapter
                giftDetailListAdapter.submitList(detail)

                // diamonds is formatted with %s, so a null value prints as null rather than 0.
                tvValue.text = String.format("价值：%s钻石", diamonds)
                tvUserLabel.text = if (giftType == 0) "赠送人：" else "接收人："
                tvUserName.text = "$name ($uid)"
                tvTime.text = getCreateTime(createTime?: 0L)

                // Runs after showActionView, so an expired unclaimed record can replace the action
                // area chosen above with the received layout.
                setStatusText(status?: "", expireTime?: 0L, name?: "")
            }
        }
    }
}
