/*
 * The flag is a const val, so Kotlin inlines it at compile time and it cannot change at runtime.
 */
package cn.calravio.usercenter.config

/**
 * 打招呼图片特性开关。
 */
object SayHelloImageFeature {
    const val ENABLED = true
}
