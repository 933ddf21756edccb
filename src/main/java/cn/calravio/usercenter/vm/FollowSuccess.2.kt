package cn.calravio.usercenter.vm

/**
 * The result is typed Any, so callbacks must not assume any particular shape.
 */
fun followSuccess(o: Any, success: (Any) -> Unit) = success(o)
