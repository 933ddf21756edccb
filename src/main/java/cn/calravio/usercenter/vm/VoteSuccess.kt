/*
 * Passes the result, possibly null, directly to the given success callback with no processing.
 */
package cn.calravio.usercenter.vm

fun voteSuccess(o: Any?, success: (Any?) -> Unit) {
    success(o)
}
