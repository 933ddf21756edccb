/*
 * Passes the result, possibly null, unchanged to the caller's success callback without inspecting
 * or converting it.
 */
package cn.calravio.usercenter.vm

fun voiceUploadSuccess(o: Any?, success: (Any?) -> Unit) {
    success(o)
}
