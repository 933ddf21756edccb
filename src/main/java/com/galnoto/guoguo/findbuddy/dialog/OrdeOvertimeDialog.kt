/*
 * Shows a dialog after an order ends, with text chosen by isOverTime: one version for a
 * cancellation because the buddy is busy, the other for a selection timeout. onViewCreated runs
 * initView, which sets the texts, paints rounded and gradient backgrounds, and sizes the emoji
 * image from an 80 by 80 base. It also wires both buttons to onClickReOrderCallBack: tvReOder
 * passes true and tvBack passes false. Set isOverTime and the callback right after newInstance,
 * before the view is created.
 */
package com.galnoto.guoguo.findbuddy.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.calculateActualSize
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ShapeDrawableUtil
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.DialogOrderOvertimeBinding
import com.galnoto.guoguo.findbuddy.MatchingSelecteBuddyArcActivity

class OrdeOvertimeDialog(
    override val mlayoutId: Int = R.layout.dialog_order_overtime
) : DataBindingDialogFragment<DialogOrderOvertimeBinding>() {

    private val radius = DimensionUtils.dp2px(10)
    private val radius2 = DimensionUtils.dp2px(20)

    var onClickReOrderCallBack: ((Boolean) -> Unit)? = null
    /**
     * Read only once, in initView, so changing it after the view exists does not update the texts.
     */
    var isOverTime: Boolean = true

    private fun initView() {
        if (isOverTime) {
            binding?.tvFailDes?.text = "请重新下单挑选大神\n（本次取消不记为本日取消次数）"
            binding?.tvFailTips?.text = "当前大神忙，订单已取消"
        } else {
            binding?.tvFailDes?.text = "请因长时间未选择，找人已自动取消"
            binding?.tvFailTips?.text = "选择超时已取消"
        }
        binding?.contentLayout?.background = ShapeDrawableUtil.getShapeDrawable(
            Color.parseColor("#FFFFFF"),
            radius2
        )
        binding?.tvReOder?.background = ShapeDrawableUtil.getBorderShapeDrawable(
            Color.parseColor("#EBEBEB"),
            radius,
            DimensionUtils.dp2px(1),
            intArrayOf(Color.WHITE, Color.WHITE),
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        binding?.tvBack?.background = ShapeDrawableUtil.getShapeDrawable(
            intArrayOf(Color.parseColor("#D251FF"), Color.parseColor("#7C5FFF")),
            radius
        )
        // On a large window both sides are a fixed 80dp converted to pixels. Otherwise
        // calculateActualSize derives the pair from 80 and 80, and the pair's values are truncated
        // to Int below.
        val size = AdaptiveWindow.run {
            when (isLargeWindow(requireActivity())) {
                true -> {
                    val px = DimensionUtils.dp2px(80).toFloat()
                    px to px
                }

                else -> {
                    calculateActualSize(80f, 80f)
                }
            }
        }
        val width = size.first.toInt()
        val height = size.second.toInt()
        // The existing params object is reused with only width and height replaced, so the
        // constraints and margins from the layout are kept.
        val layoutParams: ViewGroup.MarginLayoutParams =
            binding?.ivFailEmoji?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        // Assigning the params back makes the view request a new layout pass with the new size.
        binding?.ivFailEmoji?.layoutParams = layoutParams
        // tvBack keeps its layout label only while MatchingSelecteBuddyArcActivity is the top
        // activity. Under any other top activity it shows the str_know string instead.
        if (RunningActivityManager.getTopActivity() !is MatchingSelecteBuddyArcActivity) {
            binding?.tvBack?.text = AppResourcesUtil.getString(R.string.str_know)
        }
        binding?.tvReOder?.clickWithTrigger {
            onClickReOrderCallBack?.invoke(true)
        }
        binding?.tvBack?.clickWithTrigger {
            onClickReOrderCallBack?.invoke(false)
        }
    }

    override fun onCreate(outInstance: Bundle?) {
        super.onCreate(outInstance)
        // The style is set here, before the dialog is built, so that the dialog is created with
        // it.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
        // Neither a touch outside the window nor a back press closes the dialog.
        dialog?.setCancelable(false)
    }

    companion object {
        fun newInstance(): OrdeOvertimeDialog {
            return OrdeOvertimeDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }
}
