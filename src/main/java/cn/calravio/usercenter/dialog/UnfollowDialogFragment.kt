/*
 * Shows a bottom-anchored dialog as wide as the phone screen, with a confirm button and a cancel
 * button. Callers build it with newInstance, register a callback with setConfirmListener, then
 * show it. The optional text is stored in the fragment arguments, so onCreate can read it back.
 * onViewCreated puts that text on the confirm button and makes both buttons dismiss the dialog.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogUnfollowFragmentBinding

class UnfollowDialogFragment(
    override val mlayoutId: Int = R.layout.module_usercenter_dialog_unfollow_fragment
) :
    DataBindingDialogFragment<ModuleUsercenterDialogUnfollowFragmentBinding>() {

    /**
     * The callback is held only in memory, not in the arguments, so a recreated instance has no
     * callback until setConfirmListener is called again.
     */
    private var onConfirmListener: (() -> Unit)? = null

    private var title: String? = ""

    companion object {
        fun newInstance(
            title: String? = null,
        ) = UnfollowDialogFragment().apply {
            this.title = title
            arguments = Bundle().apply {
                putString("title", title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments take priority because they survive recreation; the field set by
        // newInstance is only the fallback when no arguments exist.
        title = arguments?.getString("title") ?: title
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)

    }

    override fun onStart() {
        super.onStart()

        dialog!!.window!!.apply {
            setGravity(Gravity.BOTTOM)
            val width = ScreenDisplayUtils.getPhoneScreenWidth(this@UnfollowDialogFragment.context)
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // setCancelable(false) runs last, so it overrides the cancelable state that
        // setCanceledOnTouchOutside(true) can switch on, and the back key does not cancel the
        // dialog.
        dialog!!.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            if (title.isNullOrEmpty().not()) {
                tvConfirm.text = title
            }
            tvConfirm.setOnClickListener {
                // The dialog is dismissed before the callback runs. The state-loss variant avoids
                // an exception if the fragment state has already been saved.
                dismissAllowingStateLoss()
                onConfirmListener?.invoke()
            }

            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    fun setConfirmListener(l: () -> Unit) {
        onConfirmListener = l
    }
}
