/*
 * Bottom sheet where the user ticks the agreement checkbox and starts an application, or sees an
 * application already in progress. The isApplying flag travels through the fragment arguments and
 * is read in loadData. In that state, applying() locks the button. The start click only reaches
 * clickCallback once the checkbox is ticked.
 */
package cn.calravio.usercenter.dialog

import android.graphics.Color
import androidx.core.os.bundleOf
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentApplyWithdrawalDialogBinding
import com.alibaba.android.arouter.launcher.ARouter

class ApplyWithdrawalDialogFragment(override val mlayoutId: Int = R.layout.module_usercenter_fragment_apply_withdrawal_dialog) :
    BaseBottomSheetDialogFragment<ModuleUsercenterFragmentApplyWithdrawalDialogBinding>() {

    companion object {
        private const val KEY_APPLYING = "key_is_applying"
        /**
         * Storing the flag in arguments rather than in a field lets it survive fragment
         * recreation.
         */
        fun newInstance(isApplying: Boolean): ApplyWithdrawalDialogFragment {
            val dialog = ApplyWithdrawalDialogFragment()
            dialog.arguments = bundleOf(
                KEY_APPLYING to isApplying
            )
            return dialog
        }


    }

    var clickCallback: (() -> Unit)? = null

    override fun loadData() {
        // A missing arguments bundle or missing key yields false here, leaving the dialog in its
        // normal, clickable state.
        if (arguments?.getBoolean(KEY_APPLYING) == true) {
            applying()
        }
    }

    /**
     * Puts the UI into the in-progress state: the box is forced checked, and the button is
     * relabelled, dimmed and disabled so it cannot fire clickCallback again.
     */
    fun applying() {
        binding?.apply {
            checkBox.isChecked = true
            startApplyButton.text = "申请中"
            startApplyButton.setTextColor(Color.parseColor("#4D222222"))
            startApplyButton.isEnabled = false
        }

    }

    override fun initView() {
        binding?.apply {
            startApplyButton.setOnClickListener {
                // Without the box ticked, a toast is shown and the callback is skipped.
                if (!checkBox.isChecked) {
                    ToastUtils.show("请先勾选主播入驻协议")
                    return@setOnClickListener
                }
                clickCallback?.invoke()
            }

            // Opens the agreement page through the ARouter web view route, passing the URL under
            // params_webview_url.
            agreeText.setOnClickListener {
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", H5UrlConfig.ANCHOR_ENTRY_AGREEMENT).navigation()
            }
        }
    }
}
