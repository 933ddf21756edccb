package cn.calravio.usercenter.vm

/**
 * Runs the callback synchronously; the untyped result is passed through as received.
 */
fun handleFollowSuccess(success: (Any) -> Unit, o: Any) {
    success.invoke(o)
}
