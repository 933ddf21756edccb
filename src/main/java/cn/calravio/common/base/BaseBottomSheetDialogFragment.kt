/*
 * Base for data-bound dialogs pinned to the bottom of the screen at full screen width. The
 * animation style is set in onCreate, before the dialog is built. onStart then sizes the window
 * and applies the touchOutSideDismiss and cancelAble flags. onViewCreated runs initView and then
 * loadData, which are empty hooks for subclasses. The loading helpers act only when the host
 * activity is a DataActivity.
 */
package cn.calravio.common.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import cn.calravio.common.R
import cn.calravio.common.utils.ScreenDisplayUtils
import org.greenrobot.eventbus.EventBus

/**
 * 底部弹窗
 *
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewDataBinding> : DataBindingDialogFragment<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or the bottom animation style is
        // not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomAnimDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        //弹窗大小
        dialog!!.window!!.setGravity(Gravity.BOTTOM) //底部
        val dm = ScreenDisplayUtils.getPhoneScreenWidth(requireContext())
        // The width is the full phone screen width in pixels, and the height wraps the content.
        dialog!!.window!!.setLayout(dm, ViewGroup.LayoutParams.WRAP_CONTENT)
        //是否点击阴影取消
        dialog!!.setCanceledOnTouchOutside(touchOutSideDismiss)
        //是否可以返回键取消
        dialog!!.setCancelable(cancelAble)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subclasses may never subscribe, so this unregisters only when a registration actually
        // exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 初始化视图
     */
    open fun initView() {

    }

    /**
     * 加载数据
     */
    open fun loadData() {

    }

    /**
     * 显示加载框
     */
    fun showLoadingDialog() {
        (activity as? DataActivity)?.showLoading()
    }

    /**
     * 关闭加载框
     */
    fun dismissLoadingDialog() {
        (activity as? DataActivity)?.dismissLoadingDialog()
    }
}
