/*
 * Holds View, ViewPager, AppCompatActivity and Fragment extensions for horizontal size sums,
 * clipboard copy, page-change callbacks and status-bar styling. Every status-bar helper ends in
 * StatusBarUtils.setColor with the transparent color and a light-icon flag. The skin variants take
 * that flag from SKinManager.isNightMode and also set the navigation bar background.
 */
package cn.calravio.common.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.calravio.common.R
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.StatusBarUtils
import cn.calravio.common.utils.ToastUtils

/**
 * Adds start and end margins to start and end padding only when the parent is one of four layout
 * types and the params match that type; any other case gives 0. E.g. margins 8 and 8 with padding
 * 4 and 4 give 24.
 */
fun View.calcHorizontalBlankSize() = when {
	parent is LinearLayoutCompat -> {
		(layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
			it.marginStart + it.marginEnd + paddingStart + paddingEnd
		} ?: 0
	}

	parent is ConstraintLayout -> {
		(layoutParams as? ConstraintLayout.LayoutParams)?.let {
			it.marginStart + it.marginEnd + paddingStart + paddingEnd
		} ?: 0
	}

	parent is FrameLayout -> {
		(layoutParams as? FrameLayout.LayoutParams)?.let {
			it.marginStart + it.marginEnd + paddingStart + paddingEnd
		} ?: 0
	}

	parent is RelativeLayout -> {
		(layoutParams as? RelativeLayout.LayoutParams)?.let {
			it.marginStart + it.marginEnd + paddingStart + paddingEnd
		} ?: 0
	}

	else -> 0
}

/**
 * Adds measuredWidth to the same sum, so before the view is measured it returns only the margin
 * and padding total.
 */
fun View.calcHorizontalRealSize() = when {
	parent is LinearLayoutCompat -> {
		(layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
			it.marginStart + it.marginEnd + paddingStart + paddingEnd + measuredWidth
		} ?: 0
	}

	parent is ConstraintLayout -> {
		(layoutParams as? ConstraintLayout.LayoutParams)?.let {
			it.marginStart + it.marginEnd + paddingStart + paddingEnd + measuredWidth
		} ?: 0
	}

	parent is FrameLayout -> {
		(layoutParams as? FrameLayout.LayoutParams)?.let {
			it.marginStart + it.marginEnd + paddingStart + paddingEnd + measuredWidth
		} ?: 0
	}

	parent is RelativeLayout -> {
		(layoutParams as? RelativeLayout.LayoutParams)?.let {
			it.marginStart + it.marginEnd + paddingStart + paddingEnd + measuredWidth
		} ?: 0
	}

	else -> 0
}

/**
 * A null text is copied as an empty string; each call replaces the current primary clip, then
 * shows a toast.
 */
fun View.clipData(text: CharSequence?, label: CharSequence = "uid") {
	// 获取系统剪切板（复制）管理器
	val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
	// 设置内容到管理器
	manager.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
	ToastUtils.show("已复制")
}

fun AppCompatActivity.fullScreen() = enableEdgeToEdge(lightContent = false)

fun ViewPager.registerOnPageChangeListener(
	onPageScrolled: ((Int, Float, Int) -> Unit)? = null,
	onPageSelected: ((Int) -> Unit)? = null,
	onPageScrollStateChanged: ((Int) -> Unit)? = null
) {
	// Null callbacks make the matching listener method do nothing; the listener is only added, so
	// each call stacks another one on the pager.
	addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
		override fun onPageScrolled(selectedPage: Int, positionOffset: Float, positionOffsetPixels: Int) {
			if (onPageScrolled != null) onPageScrolled(selectedPage, positionOffset, positionOffsetPixels)
		}

		override fun onPageSelected(position: Int) {
			if (onPageSelected != null) onPageSelected(position)
		}

		override fun onPageScrollStateChanged(state: Int) {
			if (onPageScrollStateChanged != null) onPageScrollStateChanged(state)
		}
	})
}

/**
 * 设置状态栏颜色
 *
 * @param isLight 是否是浅色模式(浅色模式小图标显示黑色，深色时显示白色)
 */
fun AppCompatActivity.setStatusBar(isLight: Boolean = false) {
	// The bar color is always the transparent resource; only isLight varies, choosing dark icons
	// when true.
	StatusBarUtils.setColor(this, ResourcesCompat.getColor(resources, R.color.transparent, null), isLight)
}

/**
 * 设置状态栏颜色为深色模式,小图标为白色
 */
fun AppCompatActivity.statusBarDarkMode() = setStatusBar()

/**
 * Night mode passes isLight true, giving dark icons in night mode and light ones otherwise.
 */
fun AppCompatActivity.statusBarDarkModeSkin() {
	setStatusBar(SKinManager.isNightMode())
	window.setNavigationBarBackground(R.color.white_skin_121124.getColorResource())
}

/**
 * 设置状态栏颜色为浅色模式,小图标为黑色
 */
fun AppCompatActivity.statusBarLightMode() = setStatusBar(true)

/**
 * Inverse of statusBarDarkModeSkin: isLight is true outside night mode, with the same navigation
 * bar color.
 */
fun AppCompatActivity.statusBarLightModeSkin() {
	setStatusBar(SKinManager.isNightMode().not())
	window.setNavigationBarBackground(R.color.white_skin_121124.getColorResource())
}

/**
 * 设置状态栏颜色
 *
 * @param isLight 是否是浅色模式(浅色模式小图标显示黑色，深色时显示白色)
 */
fun Fragment.setStatusBar(isLight: Boolean = false) {
	// requireActivity throws IllegalStateException if the fragment is not attached to an activity.
	StatusBarUtils.setColor(requireActivity(), ResourcesCompat.getColor(resources, R.color.transparent, null), isLight)
}

/**
 * 设置状态栏颜色为深色模式,小图标为白色
 */
fun Fragment.statusBarDarkMode() = setStatusBar()

/**
 * 设置状态栏颜色为浅色模式,小图标为黑色
 */
fun Fragment.statusBarLightMode() = setStatusBar(true)
