/*
 * Dialog base class that inflates mlayoutId through data binding in onCreateView and keeps the
 * binding until onDestroyView unbinds and clears it. onViewCreated applies the cancel flags, and
 * onStart applies the navigation bar color and the edge-to-edge option to the dialog window.
 * Subclasses override the open flags and the width. Both show helpers add the fragment with
 * commitAllowingStateLoss, so they also work after state has been saved.
 */
package cn.calravio.common.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * DataBinding 弹窗基类：布局 [mlayoutId] 以数据绑定方式加载
 */
abstract class DataBindingDialogFragment<VB : ViewDataBinding> : DialogFragment() {

    abstract val mlayoutId: Int

    /**
     * 点击弹窗外部是否关闭
     */
    open val touchOutSideDismiss: Boolean = true

    /**
     * 返回键是否关闭
     */
    open val cancelAble: Boolean = true

    /**
     * 弹窗内容是否延伸到导航栏下方
     */
    open val drawContentUnderNavigationBar: Boolean = false

    /**
     * Renaming the getter to binding() keeps it from clashing with getBinding() below on the JVM.
     * The binding is non-null only between onCreateView and onDestroyView.
     */
    @get:JvmName("binding")
    var binding: VB? = null

    fun getBinding(): VB? = binding

    /**
     * 弹窗所在窗口的导航栏颜色
     */
    @ColorInt
    var dialogNavBarColor: Int? = null

    fun setDialogNavBarColor(@ColorInt color: Int) {
        dialogNavBarColor = color
    }

    /**
     * 子弹窗（从弹窗内打开的弹窗）所在窗口的导航栏颜色
     */
    fun setChidDialogNavBarColor(@ColorInt color: Int) {
        // Writes the same dialogNavBarColor field as setDialogNavBarColor, so the color takes
        // effect on this dialog's window in onStart.
        dialogNavBarColor = color
    }

    /**
     * 弹窗窗口宽度
     */
    open val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Caches the bottom padding that bottomView had on the first fitBottomSheet call, so every
     * inset pass adds the navigation bar height to that original value.
     */
    private var bottomViewPadding: Int? = null

    /**
     * 底部弹窗：导航栏取 [navBarColor]，[bottomView] 底部让出导航栏的高度
     */
    fun fitBottomSheet(navBarColor: String, bottomView: View? = null) {
        // Before the dialog exists, this returns without doing anything. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        val window = dialog?.window ?: return
        window.navigationBarColor = Color.parseColor(navBarColor)
        bottomView ?: return
        // With a stored padding of 16 and a navigation bar inset of 48, every pass sets 64; the
        // padding never grows to 112 on a second pass.
        val padding = bottomViewPadding ?: bottomView.paddingBottom.also { bottomViewPadding = it }
        ViewCompat.setOnApplyWindowInsetsListener(bottomView) { v, insets ->
            v.updatePadding(bottom = padding + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        // Asks for a fresh insets dispatch so the listener runs now rather than waiting for the
        // next inset change.
        ViewCompat.requestApplyInsets(bottomView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<VB>(inflater, mlayoutId, container, false)
        // Making this fragment the lifecycle owner lets LiveData used in the layout update the
        // views.
        binding.lifecycleOwner = this
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists by onViewCreated, so both flags are applied to it here.
        isCancelable = cancelAble
        dialog?.setCanceledOnTouchOutside(touchOutSideDismiss)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // The navigation bar color is changed only when one was set; otherwise the window keeps
        // its default color.
        dialogNavBarColor?.let { window.navigationBarColor = it }
        if (drawContentUnderNavigationBar) {
            // With decorFitsSystemWindows false, the content lays out behind the system bars, and
            // fitBottomSheet's inset listener then pads it clear of them.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    open fun isDialogShowing(): Boolean = dialog?.isShowing == true

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and setting binding to null drop the references to the destroyed views, so
        // getBinding returns null until the next onCreateView.
        binding?.unbind()
        binding = null
    }

    /**
     * 同一 tag 已显示或本弹窗已添加时不再显示
     */
    open fun showDialog(fm: FragmentManager, tag: String = this.javaClass.simpleName) {
        // The tag defaults to the class's simple name, so a second instance of the same dialog
        // class is not shown while the first one holds that tag.
        if (isAdded || fm.findFragmentByTag(tag) != null) return
        fm.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    /**
     * 状态保存后也可显示
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // This checks only isAdded, not the tag, so another instance can be added under the same
        // tag.
        if (isAdded) return
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    fun dismissDialog() {
        // Calling this on a dialog that is not added does nothing.
        if (isAdded) dismissAllowingStateLoss()
    }
}
