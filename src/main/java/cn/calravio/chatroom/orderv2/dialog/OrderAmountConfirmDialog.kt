/*
 * Shows a bottom-anchored sheet where the user picks an order count, starting at 1, beside the
 * target's avatar and name. Before showing it, the caller sets the display fields, identity,
 * mikePos and onSubmit. onStart positions the window and loads the avatar. onViewCreated wires the
 * minus, plus and submit buttons around the shared num counter. Submitting closes the sheet, then
 * hands num to onSubmit.
 */
package cn.calravio.chatroom.orderv2.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogOrderAmountConfirmV2Binding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils

class OrderAmountConfirmDialog(
    override val mlayoutId: Int = R.layout.dialog_order_amount_confirm_v2
) : DataBindingDialogFragment<DialogOrderAmountConfirmV2Binding>() {
    /**
     * Receives the chosen count after submit closes the dialog; if left null, submit only
     * dismisses.
     */
    var onSubmit: ((Int) -> Unit)? = null
    /**
     * Count mirrored in numText: minus never takes it below 1, and plus stops at 10 only for some
     * identity/mikePos combinations.
     */
    private var num = 1;

    var headerUrl: String? = ""
    var isDynamicAvatar:Boolean? = false
    var name: String? = ""
    /**
     * Compared against fixed role strings in the plus handler; an empty value always hits the 10
     * cap.
     */
    var identity: String = ""
    var mikePos: String = ""

    companion object {
        fun newInstance() = OrderAmountConfirmDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style_v2)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        ScreenDisplayUtils.getPhoneScreenWidth(context)
        DimensionUtils.dp2px(30)
        // The !! throws if the dialog has no window yet.
        val layoutParam = dialog?.window!!.attributes
        // With BOTTOM gravity, y lifts the dialog up from the bottom edge by half of
        // ScreenUtils.getScreenHeight() minus 100dp.
        layoutParam.y = ScreenUtils.getScreenHeight() / 2-DimensionUtils.dp2px(100)
        dialog?.window?.attributes = layoutParam
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        // Loaded here, so a headerUrl assigned after construction but before show is still used.
        binding?.userHeadView?.showHead2(headerUrl, "", isDynamicAvatar, true, false, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { bind ->
            bind.submitText.background = ShapeDrawableUtil.getShapeDrawable(
                intArrayOf(Color.parseColor("#2871FA"), Color.parseColor("#6717CD")),
                DimensionUtils.dp2px(11)
            )
            bind.subImage.setOnClickListener {
                if (num > 1)
                    // The prefix decrement makes the shown text equal the new num: 2 becomes 1,
                    // and a tap at 1 is ignored.
                    bind.numText.text = (--num).toString()
            }
            bind.addImage.setOnClickListener {
                if (num >= 10) {
                    // The cap applies to admin, to an empty identity, to a superAdmin or master
                    // whose mikePos is not "0", and to any other role at mikePos "0". Example:
                    // "master" at "0" goes from 10 to 11, while "admin" at "3" stays at 10 and
                    // gets the toast.
                    if ((identity != "superAdmin" && identity != "master" && mikePos == "0")
                        || ((identity == "superAdmin" || identity == "master")&&mikePos != "0")
                        || identity.isEmpty()
                        || (identity == "admin")) {
                        ToastUtils.showCenter("一次最多只能下10单")
                        return@setOnClickListener
                    } else {
                        bind.numText.text = (++num).toString()
                    }
                } else {
                    bind.numText.text = (++num).toString()
                }
            }

            bind.submitText.setOnClickListener {
                // Dismissal runs before the check, so the sheet closes whichever branch follows.
                dismissAllowingStateLoss()
                if (num == 0) {
                    ToastUtils.showCenter("选择的单数不能为0")
                } else {
                    onSubmit?.invoke(num)
                }
            }
        }

        // Read once at view creation, so later changes to name are not shown.
        binding?.userNameText?.text = name
    }
}
