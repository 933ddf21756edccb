/*
 * Shows a confirmation dialog before a buddy selection is cancelled, with three randomly picked
 * avatars and a random count in its message. The avatars come from a copy of
 * OrderFloatingManager.buudyAvatarList taken when the fragment is constructed. onViewCreated runs
 * initView, which fills and styles the views and wires both buttons to onClickCancelCallBack:
 * tvReOder passes true and tvBack passes false. The callback must be assigned before a button is
 * tapped, or the tap does nothing.
 */
package com.galnoto.guoguo.findbuddy.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.DialogCancelSelectBuddyBinding
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager
import kotlin.random.Random

class CancelSelcetBuddyDialog(
    override val mlayoutId: Int = R.layout.dialog_cancel_select_buddy
) : DataBindingDialogFragment<DialogCancelSelectBuddyBinding>() {

    private val radius = DimensionUtils.dp2px(10)
    private val radius2 = DimensionUtils.dp2px(20)

    var onClickCancelCallBack: ((Boolean) -> Unit)? = null
    /**
     * Copied once at construction, so later changes to the shared avatar list do not reach this
     * dialog.
     */
    private val list = ArrayList<String>().apply { addAll(OrderFloatingManager.buudyAvatarList) }

    private fun getRandomNumber(): Int {
        // The upper bound is exclusive, so this yields 3 to 8, which becomes the count in the
        // description text.
        return Random.nextInt(3, 9)
    }

    private fun getRandomNumbers(): List<Int> {
        // Gives three distinct values from 0 to 8. initView reduces them modulo the list size, so
        // with 4 avatars the picks 5, 1 and 8 become indexes 1, 1 and 0, and the same avatar can
        // appear twice.
        return (0..8).shuffled().take(3)
    }

    private fun initView() {
        val randomNumbers = getRandomNumbers()
        val randomNumber = getRandomNumber()
        val context = binding?.ivBg?.context
        binding?.let {
            // Skips avatar loading when the copy is empty, which also avoids a modulo by zero.
            if (list.size > 0 && randomNumbers.size >= 3) {
                GlideUtils.loadCircleImage96x96(context, list[randomNumbers[0] % list.size], it.ivBuddy, false)
                GlideUtils.loadCircleImage96x96(context, list[randomNumbers[1] % list.size], it.ivBuddy1, false)
                GlideUtils.loadCircleImage96x96(context, list[randomNumbers[2] % list.size], it.ivBuddy2, false)
            }
            it.tvFailDes.text = String.format("还有%s位大神没有看过，确定取消吗？\n（每个用户每天限制取消3次）", randomNumber)
        }
        binding?.ivBg?.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_order_fail_bg))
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
        binding?.tvReOder?.clickWithTrigger {
            onClickCancelCallBack?.invoke(true)
        }
        binding?.tvBack?.clickWithTrigger {
            onClickCancelCallBack?.invoke(false)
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
        // Neither a touch outside the window nor a back press closes the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    companion object {
        fun newInstance(): CancelSelcetBuddyDialog {
            return CancelSelcetBuddyDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }
}
