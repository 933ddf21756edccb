/*
 * Hands the received value unchanged to the supplied success callback.
 */
package cn.calravio.usercenter.vm

//提交音频成功回调
fun voiceUploadSuccess(it: Any, success: (Any) -> Unit) {
    success(it)
}
