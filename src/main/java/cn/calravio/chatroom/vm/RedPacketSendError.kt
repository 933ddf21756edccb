/*
 * Reports a red packet send failure to the callback first, then publishes the exception through
 * LiveData.
 */
package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.common.net.exception.ApiException

private suspend fun redPacketSendError(e: ApiException, error: (ApiException) -> Unit, redPacketApiException: MutableLiveData<ApiException>) {
    error(e)
    redPacketApiException.value=e
}
