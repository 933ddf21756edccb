/*
 * Each overload forwards its nullable argument to the matching value() extension.
 */
package cn.calravio.common.extension

/**
 * 以普通函数形式调用的 value()：空值取 0 / false
 */
fun value(v: Long?): Long = v.value()

fun value(v: Int?): Int = v.value()

fun value(v: Float?): Float = v.value()

fun value(v: Boolean?): Boolean = v.value()
