/*
 * Shows a centered, full-width gift-bag dialog with a bobbing tag image, three open buttons and a
 * rules link. The open buttons only report a count of 1, 10 or 100 through clickNumCallback. Setup
 * values come from the arguments bundle built by newInstance and are read back in onViewCreated.
 * openTipsBag shows a loading dialog, requests the chat view model, then shows the reward result
 * or a toast.
 */
package cn.calravio.chatroom.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogCapsuleGiftBinding
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.LoadingDialogFragment
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id has a default, so newInstance can build the dialog with no constructor arguments.
 */
class CapsuleGiftDialog(override val mlayoutId: Int = R.layout.dialog_capsule_gift) : DataBindingDialogFragment<DialogCapsuleGiftBinding>() {

    companion object {
        private const val KEY_ROOM_ID = "room_id"
        private const val KEY_BAG_GIFT_ID = "bag_gift_id"
        private const val KEY_UNIT_PRICE = "unit_price"
        private const val KEY_SOURCE = "source"
        private const val KEY_RULEURL = "RuleUrl"

        /**
         * Values go into the arguments bundle rather than fields, so they survive when the
         * fragment is recreated.
         */
        fun newInstance(
                roomId: String,
                bagGiftId: String,
                unitPrice: Int,
                source: String,
                ruleUrl: String
        ): CapsuleGiftDialog {
            return CapsuleGiftDialog().apply {
                arguments = bundleOf(
                        KEY_ROOM_ID to roomId,
                        KEY_BAG_GIFT_ID to bagGiftId,
                        KEY_UNIT_PRICE to unitPrice,
                        KEY_SOURCE to source,
                        KEY_RULEURL to ruleUrl
                )
            }
        }
    }

    private val chatViewModel by viewModel<ChatViewModel>()
    private var source: String = ""
    private var giftRuleUrl: String = ""

    /**
     * Plain properties are not kept across fragment recreation, so the host must set them again
     * after a restore.
     */
    var clickNumCallback: ((Int) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    private var unitPrice: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, or the style is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This stops the infinitely repeating tag animation once its view is torn down.
        binding?.ivBagTag?.clearAnimation()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    /**
     * The window exists by onStart, so it is sized here: full screen width and 448dp tall (for
     * example, 1344px at density 3).
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.apply {
                setGravity(Gravity.CENTER)
                val width = ScreenDisplayUtils.getPhoneScreenWidth(it.context)
                val height = SizeUtils.dp2px(448f)
                setLayout(width, height)
            }
            it.setCanceledOnTouchOutside(true)
            // Both back press and an outside touch dismiss the dialog, which reaches onDismiss and
            // dismissCallback.
            it.setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString(KEY_ROOM_ID)
        arguments?.getString(KEY_BAG_GIFT_ID)
        source = arguments?.getString(KEY_SOURCE) ?: ""
        // getInt returns 0 when the key is missing; the elvis only covers null arguments.
        unitPrice = arguments?.getInt(KEY_UNIT_PRICE) ?: 0
        giftRuleUrl = arguments?.getString(KEY_RULEURL) ?: ""

        binding?.apply {
            // 设置背景图
            ivBg.setImageResource(R.drawable.ic_capsule_gift_bag_bg)

            // 设置礼物标签图
            ivBagTag.setImageResource(R.drawable.c_capsule_gift_bag_tag)

            // 开1个
            btnOpen1.setOnClickListener {
                clickNumCallback?.invoke(1)
            }

            // 开10个
            btnOpen10.setOnClickListener {
                clickNumCallback?.invoke(10)
            }

            // 开100个
            btnOpen100.setOnClickListener {
                clickNumCallback?.invoke(100)
            }

            // 了解更多
            btnRule.setOnClickListener {
                // The route path and the extra key must match what the webview activity reads.
                ARouter.getInstance().build("/common/common_webview_activity")
                        .withString("params_webview_url", "$giftRuleUrl?num=1")
                        .navigation()
            }

            // 启动动画
            val animation = TranslateAnimation(0f, 0f, 0f, 60f).apply {
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                duration = 1500
            }
            ivBagTag.animation = animation
            animation.start()
        }
    }

    private fun openTipsBag(roomId: String, bagGiftId: String, num: Int) {
        var loadingDialog: LoadingDialogFragment? = null
        // The loading dialog is shown only while the fragment is added, since childFragmentManager
        // needs an attached fragment.
        if (isAdded) {
            loadingDialog = LoadingDialogFragment().apply {
                show(childFragmentManager, "loading")
            }
        }

        // Both outcomes close the loading dialog first; on success the result and count go to
        // RewardResultDialog.
        chatViewModel.openTipsBag(roomId, bagGiftId, num, source, onSuccess = {
            loadingDialog?.dismissAllowingStateLoss()
            RewardResultDialog.newInstance(it, num).apply {
                // Buying again repeats the same request with identical room, gift and count.
                againBuyCallback = {
                    openTipsBag(roomId, bagGiftId, num)
                }
            }.showDialog(childFragmentManager, "reward_dialog")
        }, onError = {
            loadingDialog?.dismissAllowingStateLoss()
            ToastUtils.show(errorMessage)
        })
    }
}
