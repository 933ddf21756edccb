/*
 * Maps screen width, smallest width and orientation to one, two or three home list columns.
 */
package com.galnoto.guoguo.fragment

import android.content.res.Configuration

/**
 * 首页列表列数：窄屏单列，宽屏多列。
 * 根据可用宽度、最小宽度(smallestScreenWidthDp)、方向综合判断。
 */
fun homeListGridColumns(
    widthPx: Int,
    density: Float,
    smallestWidthDp: Int,
    orientation: Int,
): Int {
    if (widthPx <= 0 || density <= 0f) return 1
    // Example: 1800 px at density 2.5 is 720 dp, which is past the 600 dp single-column cutoff.
    val widthDp = widthPx / density
    return when {
        widthDp < 600 -> 1
        // 宽度与最小宽度(smallestWidthDp)均不小于 720dp 且方向为横向时用 3 列
        widthDp >= 720 && smallestWidthDp >= 720 && orientation == Configuration.ORIENTATION_LANDSCAPE -> 3
        else -> 2
    }
}
