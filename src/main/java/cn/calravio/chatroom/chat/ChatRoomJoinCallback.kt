/*
 * Handles the result of joining a chat room. Failures and exceptions are logged through
 * AliLogService2, and exceptions are also posted as caught errors. An empty success string
 * triggers an IM re-login, but only when the client is not initialized and the status is not
 * LOGIN_SUCCESS.
 */
package cn.calravio.chatroom.chat

import android.text.TextUtils
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppUtils
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.listener.RequestCallback

class ChatRoomJoinCallback : RequestCallback<String> {
    override fun onException(exception: Throwable) {
        AliLogService2.addCustomDataLog(LogCodes.IMMSG,hashMapOf<String,String?>("joinChatRoom" to "onFailed" , "code" to "code"))
        AppUtils.postCatchedException(Throwable("join room onException" + exception.message))
    }

    override fun onFailed(code: Int) {
        AliLogService2.addCustomDataLog(LogCodes.IMMSG,hashMapOf<String,String?>("joinChatRoom" to "onFailed" , "code" to code.toString()))

    }

    override fun onSuccess(s: String) {
        // A non-empty result string ends the callback with no action.
        if (TextUtils.isEmpty(s)) {
            // Both checks must hold, so an initialized client or a logged-in status skips the
            // re-login.
            if (!IMClientManager.instance.isIMClientInit() && IMClientManager.instance
                    .IMStatusCode.value != IMStatusCode.LOGIN_SUCCESS.value
            ) {
                ChatVoiceManager.reLoginIM()
            }
        }
    }
}
