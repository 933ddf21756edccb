/*
 * Shows a fixed-size, centered dialog whose agree button counts down before it can be tapped.
 * onViewCreated wires the cancel button, starts the countdown, then wires the agree button. Agree
 * records a flag in MMKV and calls onConfirm. The host must set onConfirm, and must close the
 * dialog itself, because agree never dismisses it.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.coroutineScope
import cn.calravio.common.Constants
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogWithdrawAgreeementBinding
import unnamed.countDownByFlow

class WithdrawAgreementDialogFragment(
    override val mlayoutId: Int = R.layout.module_usercenter_dialog_withdraw_agreeement
) : DataBindingDialogFragment<ModuleUsercenterDialogWithdrawAgreeementBinding>() {

    /**
     * Called after the agreement flag is saved. When it is null, agree only saves the flag.
     */
    var onConfirm: (() -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.common_dialog_style
        )
    }

    override fun onStart() {
        super.onStart()
        // The window is set up in onStart because the dialog's window exists by then. The size is
        // 275 by 400 dp, converted to pixels.
        dialog!!.window!!.setGravity(Gravity.CENTER)
        val width = DimensionUtils.dp2px(275)
        val height = DimensionUtils.dp2px(400)
        dialog!!.window!!.setLayout(width, height)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(false)
    }



    companion object {

        fun newInstance(): WithdrawAgreementDialogFragment {

            return WithdrawAgreementDialogFragment()

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.tvCancel?.run {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        startTimeCount()

        binding?.tvAgree?.run {
            setOnClickListener{
                MmkvHelper.put(Constants.PARAMS_SP_IS_SHOW_WITHDRAW_AGREEMENT_DIALOG, true)
                onConfirm?.invoke()
            }
        }
    }

    // The agree button stays disabled until the countdown has finished.
    private fun startTimeCount() {
        binding?.tvAgree?.run {
            var total = 5
            countDownByFlow(
                total,
                lifecycle.coroutineScope,
                {
                    // The button is disabled only on the tick that equals total (5), so it stays
                    // tappable until that tick arrives.
                    if (it == total) {
                        isEnabled = false
                    }
                    // For tick 3, the label reads 同意并继续（3s).
                    text = String.format("同意并继续（%ss)", it) + ""
                },
                {
                    // The finish handler re-enables the button and removes the seconds from the
                    // label.
                    isEnabled = true
                    binding?.tvAgree?.text =
                        String.format("同意并继续", "", "", "")
                }
            )
        }
    }
}
