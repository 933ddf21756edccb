/*
 * Exposes the Activity, View and Window extensions as static methods of one object for Java
 * callers. @JvmOverloads adds an enableEdgeToEdge overload without the flag, which then defaults
 * to true and is passed on as lightContent.
 */
package cn.calravio.common.extension

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt

/**
 * 以对象方式调用的 Edge-to-Edge 工具（实现见 EdgeToEdgeExt.kt）
 */
object EdgeToEdgeExt {

    @JvmStatic
    @JvmOverloads
    fun enableEdgeToEdge(activity: Activity, lightNavigationBar: Boolean = true) =
        activity.enableEdgeToEdge(lightContent = lightNavigationBar)

    @JvmStatic
    fun applyDefaultNavigationBarInsets(activity: Activity) = activity.applyDefaultNavigationBarInsets()

    @JvmStatic
    fun applyNavigationBarPadding(view: View) = view.applyNavigationBarPadding()

    @JvmStatic
    fun applyDecorNavigationBarPadding(view: View) = view.applyDecorNavigationBarPadding()

    @JvmStatic
    fun applyBottomPanelInsets(root: View, panel: View) = root.applyBottomPanelInsets(panel)

    @JvmStatic
    fun setNavigationBarBackground(window: Window, @ColorInt color: Int) = window.setNavigationBarBackground(color)

    @JvmStatic
    fun getNavigationBarBackgroundColor(window: Window): Int = window.navigationBarBackgroundColor
}

/**
 * These two repeat the window helpers as plain top-level functions, reachable from Java through
 * EdgeToEdgeKt.
 */
fun setNavigationBarBackground(window: Window, @ColorInt color: Int) = window.setNavigationBarBackground(color)

fun getNavigationBarBackgroundColor(window: Window): Int = window.navigationBarBackgroundColor
