/*
 * Both functions forward the given activity to the same-named AppCompatActivity extension.
 */
package cn.calravio.common.extension

import androidx.appcompat.app.AppCompatActivity

/**
 * 以普通函数形式调用的状态栏设置（实现见 ViewExt.kt）
 */
fun statusBarDarkMode(activity: AppCompatActivity) = activity.statusBarDarkMode()

fun statusBarDarkModeSkin(activity: AppCompatActivity) = activity.statusBarDarkModeSkin()
