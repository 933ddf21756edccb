/*
 * Forwards the given ApiException unchanged to the supplied error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

//删除音色失败回调
fun voiceDelError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
