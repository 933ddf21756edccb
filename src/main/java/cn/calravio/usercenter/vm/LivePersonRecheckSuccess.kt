/*
 * Passes the result, which may be null, unchanged to the success callback.
 */
package cn.calravio.usercenter.vm

fun livePersonRecheckSuccess(o: Any?, success: (Any?) -> Unit) {
    success(o)
}
