package cn.calravio.common.extension

// 扩展函数，为 Long? 添加 value() 方法
fun Long?.value(): Long = this ?: 0L

// 扩展函数，为 Int? 添加 value() 方法
fun Int?.value(): Int = this ?: 0

// 扩展函数，为 Float? 添加 value() 方法
fun Float?.value(): Float = this ?: 0f

// 扩展函数，为 Boolean? 添加 value() 方法
fun Boolean?.value(): Boolean = this ?: false
