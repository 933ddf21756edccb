/*
 * Forwards the given ApiException unchanged to the supplied error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

//上传音频失败回调
fun voiceUploadError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
