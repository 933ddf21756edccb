/*
 * Tracks the outcome of sending a DanMu text message, much like the plain text listener. Failure
 * sets messageStatus to "2" and notifies the listener when the text is non-empty. Success sets it
 * to "3" and then calls onSendSuccess. An exception only notifies the listener, without changing
 * the status or posting an error.
 */
package cn.calravio.chatroom.chat

import android.text.TextUtils
import cn.calravio.chatroom.entity.ContentMessage
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextDanMuMessage

/**
 * 发送弹幕消息回调
 */
class ChatRoomSendTextDanMuMessageListener(
    var message: ContentMessage,
    var service: ChatRoomService,
    var msg: IMKitTextDanMuMessage,
) : RequestCallback<IMKitMessage> {

    /**
     * Unlike the text listener, the exception is not posted as a caught error here.
     */
    override fun onException(exception: Throwable) {
        if (!TextUtils.isEmpty(message.text)) {
            service.chatRoomListener?.onNotifySendTextUpdate(message)
        }

    }

    override fun onFailed(code: Int) {
        message.messageStatus = "2"
        if (!TextUtils.isEmpty(message.text)) {
            service.chatRoomListener?.onNotifySendTextUpdate(message)
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["msgId"] = msg.messageId
        params["content"] = message.text.toString()
        params["code"] = code.toString()

        when (code) {
            // As in the text listener, code 2007 asks the room listener to register again.
            2007 -> {
                service.chatRoomListener?.onRegister()
                LogUtils.e("code = 2009")
            }

            2015 -> //发送文本违规
                LogUtils.e("发送文本违规")

            2009 -> LogUtils.e("code = 2009")

            2010 -> //被对方拉黑
                LogUtils.e("被对方拉黑")

            else -> {}
        }
    }

    override fun onSuccess(param: IMKitMessage) {
        message.messageStatus = "3"
        // Runs after the status becomes "3", so the listener sees the updated message.
        service.chatRoomListener?.onSendSuccess()
    }
}
