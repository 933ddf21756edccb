/*
 * Publishes a user info refresh failure to LiveData; setting value needs the main thread.
 */
package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.common.net.exception.ApiException

private suspend fun refreshMyUserInfoError(e: ApiException, refreshMyUserInfoError: MutableLiveData<ApiException>) {
    refreshMyUserInfoError.value=e
}
