/*
 * Centered dialog that shows a promotional image plus either a countdown bar (type 1) or a second
 * clickable image (any other type). Both click targets dismiss the dialog and call onConfirm with
 * the current time. Any dismissal, including those from clicks and the close button, also runs
 * onCancel with time through onDismiss. The countdown overwrites time on each tick, so both
 * callbacks report the seconds remaining rather than the starting value.
 */
package cn.calravio.usercenter.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogFirstChargeBinding
import com.blankj.utilcode.util.ScreenUtils
import unnamed.countDownByFlow

class FristRechargeDialogFragment(override val mlayoutId: Int = R.layout.module_usercenter_dialog_first_charge) :
    DataBindingDialogFragment<ModuleUsercenterDialogFirstChargeBinding>() {


    companion object {

        /**
         * Configuration is assigned to fields, not to arguments. time keeps its default of 600
         * unless firstRechargeTime.value() is above 0, so passing 0 or a negative keeps 600.
         */
        fun newInstance(
            popUpUrl: String?,
            buttonUrl: String?,
            price: Int?,
            type: Int? = 0,
            firstRechargeTime: Int? = 0
        ): FristRechargeDialogFragment {
            return FristRechargeDialogFragment().also {
                it.popUpUrl = popUpUrl
                it.buttonUrl = buttonUrl
                it.price = price.value()
                it.type = type.value()
                if (firstRechargeTime.value() > 0) {
                    it.time = firstRechargeTime.value()
                }
            }
        }
    }

    /**
     * Both callbacks receive time, which holds seconds left once the countdown runs.
     */
    var onCancel: ((time: Int) -> Unit)? = null
    var onConfirm: ((time: Int) -> Unit)? = null

    var type: Int = 0
    var popUpUrl: String? = ""
    var buttonUrl: String? = ""
    var price: Int? = 0
    var time: Int = 600

    /**
     * Runs for every kind of dismissal, so a confirm click produces both onConfirm and onCancel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCancel?.invoke(time)
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = attributes
            layoutParams.dimAmount = 0.5f
            layoutParams.gravity = Gravity.CENTER
            // Width is 84% of the app screen, e.g. 1080 px wide gives (1080*0.84).toInt() = 907
            // px, while height wraps content.
            layoutParams.width = (ScreenUtils.getAppScreenWidth() * 0.84).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { GlideUtils.loadImage(popUpUrl, it.popUpUrlIv) }

        // In type 1, flBottom replaces the button image and the countdown starts. Other types size
        // the button image to 75% of screen width (1080 → 810 px) and load buttonUrl into it.
        if (type == 1) {
            binding?.buttonUrlIv?.visibility = View.GONE
            binding?.flBottom?.visibility = View.VISIBLE
            binding?.flBottom?.setOnClickListener {
                dismissAllowingStateLoss()
                onConfirm?.invoke(time)
            }
            startTimeCount()
        } else {
            binding?.buttonUrlIv?.layoutParams?.width = (ScreenUtils.getAppScreenWidth() * 0.75).toInt()
            binding?.let { GlideUtils.loadImage(buttonUrl, it.buttonUrlIv) }
            binding?.buttonUrlIv?.setOnClickListener {
                dismissAllowingStateLoss()
                onConfirm?.invoke(time)
            }
        }


        binding?.btnClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }


    }

    /**
     * 开始计时倒迹
     */
    private fun startTimeCount() {
        // The countdown is tied to the fragment's lifecycle scope, so it is cancelled with the
        // lifecycle. Each tick stores the remaining seconds in time and shows them converted to
        // milliseconds (e.g. 90 → 90000) as formatted by TimeUtils.
        time.countDownByFlow(
            lifecycle.coroutineScope,
            onTick = { remain ->
                time = remain
                val milliSeconds = time * 1000L
                binding?.tvFristRechargeTime?.text =
                    String.format("(倒计时:%s)", TimeUtils.transformToDataTime5(milliSeconds))
            },
            onFinish = {

            }
        );
    }
}
