/*
 * Publishes refreshed user info to LiveData; setting value needs the main thread.
 */
package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.common.core.data.UserInfo

private suspend fun refreshMyUserInfoSuccess(info: UserInfo, refreshMyUserInfo: MutableLiveData<UserInfo>) {
    refreshMyUserInfo.value=info
}
