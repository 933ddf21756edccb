/*
 * Shows a centered 275 by 159 dp confirmation dialog, cancellable by touching outside or pressing
 * back. Its submit button calls the onConfirm callback set by the caller.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogSkillSubmitBinding

class SkillSubmitDialogFragment(
    override val mlayoutId: Int = R.layout.module_usercenter_dialog_skill_submit
) : DataBindingDialogFragment<ModuleUsercenterDialogSkillSubmitBinding>() {

    /**
     * Set by the caller. If left null, tapping submit does nothing, and this class never dismisses
     * the dialog on confirm.
     */
    var onConfirm: (() -> Unit)? = null

    companion object {
        fun newInstance(): SkillSubmitDialogFragment {
            return SkillSubmitDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()

        dialog!!.window!!.setGravity(Gravity.CENTER) //弹出框的位置

        // Sizes are converted from dp, so the box keeps the same physical size across screen
        // densities.
        val width = DimensionUtils.dp2px(275)
        val height = DimensionUtils.dp2px(159)
        dialog!!.window!!.setLayout(width, height)

        //点击外面和返回键均可取消
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvSubmit?.setOnClickListener {
            onConfirm?.invoke()
        }
    }
}
