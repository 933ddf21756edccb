/*
 * Shows a centered, 300dp-wide prompt about teenager mode, built from a data-bound layout. The
 * caller gets it from newInstance and may set onConfirm. Both clickable views close the dialog and
 * then run that callback, and the enter row first routes to the teenager mode screen.
 */
package com.galnoto.guoguo.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.DialogEnterTeenagerModelBinding

/**
 * Desc 青少年模式提示弹窗
 */
class EnterTeenagerModelDialogFragment(private val layoutId: Int = R.layout.dialog_enter_teenager_model) :
    DataBindingDialogFragment<DialogEnterTeenagerModelBinding>() {
    /**
     * Gives the base class the layout id passed to the constructor, which defaults to the
     * teenager-mode layout.
     */
    override val mlayoutId: Int get() {
        return layoutId
    }
    companion object {
        fun newInstance(): EnterTeenagerModelDialogFragment {
            return EnterTeenagerModelDialogFragment()
        }
    }

    /**
     * Optional callback that runs after either view dismisses the dialog; while it is null, clicks
     * only close it.
     */
    var onConfirm:(()->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style);
    }

    override fun onStart() {
        // Window settings go in onStart because the dialog and its window exist by then; the
        // non-null assertions throw if either is missing.
        super.onStart()
        //设置Dialog窗口属性
        dialog!!.window!!.setGravity(Gravity.CENTER)
        //设置Dialog分辨率
        var width = ScreenDisplayUtils.getPhoneScreenWidth(context)
        // The window ends up with a fixed width of 300dp whatever the screen size, and its height
        // wraps the content.
        width = DimensionUtils.dp2px(300)
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.setLayout(width, height)
        dialog!!.setCanceledOnTouchOutside(true)//点击 Dialog 外关闭
        dialog!!.setCancelable(true) //Dialog 可取消
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            btnFocus.setOnClickListener {
                // Dismissing with state loss allowed lets a click close the dialog even after the
                // host has saved its state; the callback runs afterwards.
                dismissAllowingStateLoss()
                onConfirm?.invoke()
            }
            llEnter.setOnClickListener {
                //进入青少年模式
                ARouter.getInstance().build("/usercenter/teenager_model_activity").navigation()
                // Navigation starts before the dismiss, then the same onConfirm callback as the
                // other view runs.
                dismissAllowingStateLoss()
                onConfirm?.invoke()
            }
        }
    }
}
