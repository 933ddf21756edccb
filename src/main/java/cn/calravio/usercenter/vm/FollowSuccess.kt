/*
 * Both helpers pass a result to the success callback; only their argument order differs.
 */
package cn.calravio.usercenter.vm

fun handleFollowSuccess(success: (Any) -> Unit, o: Any) {
    success.invoke(o)
}

fun followSuccess(o: Any, success: (Any) -> Unit) = success(o)
