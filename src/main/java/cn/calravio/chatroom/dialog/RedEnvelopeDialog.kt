/*
 * A bottom panel for sending a diamond red packet in a chat room. It restores its room and layout
 * settings from saved state, checks the entered count and amount, and asks ChatViewModel to send.
 * When the send LiveData fires, it posts RedPacketSendEvent and then RedEvent with show set to
 * false over EventBus, and dismisses itself. Tapping outside the panel posts the same RedEvent.
 * The password button swaps PasswordRedPacketDialog into the parent fragment manager's
 * dialogContainer and hands it the room id, the navigation bar height and the config. roomId must
 * be set by the caller, because both send paths stop with a toast when it is blank.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRedEnvelopeBinding
import cn.calravio.chatroom.dialog.redbag.PasswordRedPacketDialog
import cn.calravio.chatroom.entity.PasswodGiftBean
import cn.calravio.chatroom.event.RedEvent
import cn.calravio.chatroom.event.RedPacketSendEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.applyBottomPanelInsets
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.PageJumpUtils
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold

class RedEnvelopeDialog : DataBindingDialogFragment<DialogRedEnvelopeBinding>() {

    init {
        // Set in the initializer so the transparent navigation bar colour is in place before any
        // dialog window or view is created.
        setChidDialogNavBarColor(Color.TRANSPARENT)
    }

    override val mlayoutId: Int
        get() = R.layout.dialog_red_envelope

    val chatViewModel by viewModel<ChatViewModel>()
    var identity: String = ""
    /**
     * Handed unchanged to PasswordRedPacketDialog. Unlike roomId, it is not written in
     * onSaveInstanceState, so it holds only what was set on this instance.
     */
    var passwordRedPacketConfig: PasswodGiftBean? = null

    /**
     * 房间ID
     */
    var roomId: String? = null

    /**
     * 导航条高度
     */
    var navigationBarsHeight: Int = 0

    /**
     * 是否启用口令红包发送
     */
    var passwordRedPacketEnabled: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each restored value falls back to the current field value when its key is missing.
        savedInstanceState?.let {
            roomId = it.getString("roomId", roomId)
            navigationBarsHeight = it.getInt("navigationBarsHeight", navigationBarsHeight)
            // containsKey is needed because getBoolean returns false for a missing key, and false
            // would hide the password button. Without the key the field stays null and the button
            // stays visible.
            passwordRedPacketEnabled = if (it.containsKey("passwordRedPacketEnabled")) {
                it.getBoolean("passwordRedPacketEnabled")
            } else {
                passwordRedPacketEnabled
            }
        }
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        view?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        // 显式移除 LiveData 观察者
        chatViewModel.redPacketApiException.removeObservers(this)
        chatViewModel.redPacketSend.removeObservers(this)
        chatViewModel.assetInfo.removeObservers(this)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putInt("navigationBarsHeight", navigationBarsHeight)
        // Written only when non-null, so a null flag survives recreation as a missing key and
        // onCreate keeps it null.
        passwordRedPacketEnabled?.let { outState.putBoolean("passwordRedPacketEnabled", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isDetached) return

        binding?.run {
            rootLayout.setPadding(0, 0, 0, 0)

            // redLayout 在水平方向居中
            (redLayout.layoutParams as? LinearLayout.LayoutParams)?.apply {
                gravity = android.view.Gravity.CENTER_HORIZONTAL
                redLayout.layoutParams = this
            }

            AdaptiveWindow.bindCenteredChild(
                activity = requireActivity(),
                child = redLayout,
                maxWidthDp = AdaptiveWindow.roomContentMaxWidthDp(requireActivity())
            )

            // redLayout consumes its own taps, so only taps outside it reach rootLayout, which
            // forwards them to outSide to close the panel.
            redLayout.isClickable = true
            rootLayout.setOnClickListener { outSide.performClick() }
            
            // 使用公共扩展处理导航栏遮挡
            view.applyBottomPanelInsets(redLayout)
        }

        // A 16 by 4 dp rounded white drawable shown as the bar at the bottom of the panel.
        val bottomDrawable = AppResourcesUtil.getDrawableWithBounds(
            resourceId = R.drawable.shape_common_bg_corner12_white,
            width = DimensionUtils.dp2px(16),
            height = DimensionUtils.dp2px(4)
        )
        binding?.bottomCursorImage?.setImageDrawable(bottomDrawable)

        // 根据口令红包开关显示/隐藏口令红包按钮
        binding?.pinPasswordText?.visibility = if (passwordRedPacketEnabled == false) View.GONE else View.VISIBLE

        binding?.outSide?.setOnClickListener {
            EventBus.getDefault().post(RedEvent(mutableMapOf("show" to false)))
            dismiss()
        }

        // 口令红包按钮：切换到口令红包面板
        binding?.pinPasswordText?.let { textView ->
            textView.clickWithTrigger {
                val rid = roomId
                if (rid.isNullOrBlank()) {
                    ToastUtils.showShort("房间信息已失效，请重新打开红包面板")
                    return@clickWithTrigger
                }
                val passwordDialog = PasswordRedPacketDialog().apply {
                    roomId = this@RedEnvelopeDialog.roomId
                    navigationBarsHeight = this@RedEnvelopeDialog.navigationBarsHeight
                    redPacketConfig = this@RedEnvelopeDialog.passwordRedPacketConfig
                }
                // This transaction does not dismiss this dialog. The password panel only takes the
                // dialogContainer slot.
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.dialogContainer,
                        passwordDialog,
                        "PasswordRedPacketDialog"
                    )
                    .commitAllowingStateLoss()
            }
        }

        chatViewModel.redPacketApiException.observe(this) {
            cn.calravio.common.utils.ToastUtils.show(it.errorMessage)
        }

        chatViewModel.redPacketSend.observe(this) {
            // 先发送红包事件，再关闭自身
            EventBus.getDefault().post(RedPacketSendEvent(it))
            EventBus.getDefault().post(RedEvent(mutableMapOf("show" to false)))
            dismiss()
        }
        binding?.sendRed?.setOnClickListener {
            val rid = roomId
            if (rid.isNullOrBlank()) {
                ToastUtils.showShort("房间信息已失效，请重新打开红包面板")
                return@setOnClickListener
            }

            val redNum = binding?.redNum?.text.toString()
            val redAmount = binding?.redAmount?.text.toString()

            // The amount is checked before the count, so when both are out of range only the
            // amount message is shown.
            if (!TextUtils.isEmpty(redNum) && !TextUtils.isEmpty(redAmount)) {
                // The amount must be in 500..100000 and the count in 5..100. For example, an
                // amount of 499 or 100001 sets amountInvalid, while 500 and 100000 pass. A count
                // of 4 fails, while 5 and 100 pass.
                val amountInvalid = !(500 <= redAmount.toInt() && redAmount.toInt() < 100001)
                val countInvalid = !(5 <= redNum.toInt() && redNum.toInt() < 101)
                if (amountInvalid) {
                    ToastUtils.showLong("红包金额限制在500-100000")
                    return@setOnClickListener
                }
                if (countInvalid) {
                    ToastUtils.showLong("红包个数限制在5-100")
                    return@setOnClickListener
                }
                // The room id, the count and the amount go as a map. The result comes back through
                // the redPacketSend and redPacketApiException observers, not through the empty
                // success and error lambdas.
                chatViewModel.redPacketSend(
                    mutableMapOf(
                        "roomId" to rid,
                        "num" to redNum.toInt(),
                        "diamonds" to redAmount.toInt()
                    ),
                    start = {
                        // 请求开始前禁用发红包按钮，防止重复点击
                        it.isEnabled = false
                    }, complete = {
                        // 请求完成后重新启用发红包按钮
                        it.isEnabled = true
                    },
                    success = {},
                    error = {}
                )
            } else {
                ToastUtils.showLong("请填写红包金额或数量")
            }
        }
        // The observer is registered before the asset request below, and it fills monText with the
        // diamond balance.
        chatViewModel.assetInfo.observe(this) {
            binding?.monText?.setTextToDinABold(it?.diamonds)
        }
        chatViewModel.assetInfo(mutableMapOf(), {}, {}, {}, {})
        binding?.monText?.let {
            it.setOnClickListener {
                // Tapping the balance opens the recharge page.
                PageJumpUtils.goRechargePay()
            }
        }
    }

}
