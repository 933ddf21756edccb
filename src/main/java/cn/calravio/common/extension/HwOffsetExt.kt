/*
 * Both forms pass the receiver to the top-level hwOffset(Int).
 */
package cn.calravio.common.extension

/**
 * 以扩展形式调用的 [hwOffset]：按屏幕宽度换算的尺寸
 */
fun Int.hwOffset(): Int = hwOffset(this)

val Int.hwOffset: Int
    get() = hwOffset(this)
