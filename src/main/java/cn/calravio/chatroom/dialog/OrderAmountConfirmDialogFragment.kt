/*
 * Opens a bottom sheet where the user picks how many orders to place with minus and plus buttons,
 * starting at 1, and passes the chosen count to onSubmit. The caller must assign onSubmit before
 * the submit tap. Submitting always closes the dialog first, then either shows a toast for a count
 * of zero or calls the callback.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogOrderAmountConfirmBinding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils

class OrderAmountConfirmDialogFragment(override val mlayoutId: Int = R.layout.dialog_order_amount_confirm) : DataBindingDialogFragment<DialogOrderAmountConfirmBinding>() {

    /**
     * Receives the chosen count. If it is left null, submitting only closes the dialog.
     */
    var onSubmit: ((Int) -> Unit)? = null

    /**
     * The minus button keeps this at 0 or above. The plus button has no upper limit.
     */
    private var num = 1  //选择的单数
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        var width = ScreenDisplayUtils.getPhoneScreenWidth(context)//获取屏幕宽度
        DimensionUtils.dp2px(150)
        // Width is the full screen width in pixels, and height wraps the content.
        dialog!!.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)//这里是代码重新设置宽高（单位pix)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            subImage.setOnClickListener {
                // At 0, pressing minus does nothing.
                if (num > 0) {
                    num--
                    numText.text = num.toString()
                }
            }
            addImage.setOnClickListener {
                num++
                numText.text = num.toString()
            }
            submitImage.setOnClickListener {
                dismissAllowingStateLoss()
                // For example, pressing minus once from the starting 1 and then submitting gives
                // 0, so a centred toast appears and onSubmit is not called.
                if (num == 0) {
                    ToastUtils.showCenter("选择的单数不能为0")
                } else {
                    if (onSubmit != null) {
                        onSubmit?.invoke(num)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Uses the default layout id from the constructor.
         */
        fun newInstance(): OrderAmountConfirmDialogFragment {
            return OrderAmountConfirmDialogFragment()
        }
    }
}
