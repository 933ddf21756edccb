/*
 * Tracks the outcome of sending a text message. Success sets messageStatus to "3". Failure sets it
 * to "2", notifies the room listener when the text is non-empty, then handles known codes: 2007
 * asks the listener to register, and 2015, 2009 and 2010 are only logged.
 */
package cn.calravio.chatroom.chat

import android.text.TextUtils
import cn.calravio.chatroom.entity.ContentMessage
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nimlib.utils.postCatchedException

/**
 * 发送文本的回调
 */
class ChatRoomSendMessageListener(var message: ContentMessage, var service: ChatRoomService) : RequestCallback<IMKitMessage> {
    /**
     * An exception reports the error and notifies the listener but leaves messageStatus unchanged.
     */
    override fun onException(exception: Throwable) {
        postCatchedException(Throwable(" sendMessage onException:" + exception.message))
        if (!TextUtils.isEmpty(message.text)) {
            service.chatRoomListener?.onNotifySendTextUpdate(message)
        }
    }

    override fun onFailed(code: Int) {
        message.messageStatus = "2"
        if (!TextUtils.isEmpty(message.text)) {
            service.chatRoomListener?.onNotifySendTextUpdate(message)
        }
        when (code) {
            2007 -> service.chatRoomListener?.onRegister()

            2015 -> //发送文本违规
                LogUtils.e("发送文本违规")

            2009 -> LogUtils.e("code = 2009")

            2010 -> //被对方拉黑
                LogUtils.e("被对方拉黑")

            else -> {}
        }
    }

    /**
     * Success only updates the status; unlike the danmu listener, no listener callback follows.
     */
    override fun onSuccess(param: IMKitMessage) {
        message.messageStatus = "3"
    }
}
