package com.galnoto.guoguo.icon

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/**
 * 统一的样式配置
 */
data class BottomNavStyle(
    val textColors: ColorStateList? = null,
    val iconTint: ColorStateList? = null,
    val iconSizeDp: Int = 24,
    val errorFallback: Drawable? = null,
    val placeholder: Drawable? = null                  // 加载中占位
)
