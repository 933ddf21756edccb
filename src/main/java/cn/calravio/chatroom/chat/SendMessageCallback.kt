/*
 * Applies the result of sending an IMKitTextMessage2 to its ContentMessage. Both error paths
 * report the message id and type to the service's transport log and notify the room listener of
 * the text. A failure also sets messageStatus to "2" and handles some codes, and a success sets
 * "3".
 */
package cn.calravio.chatroom.chat

import android.util.Log

import cn.calravio.chatroom.entity.ContentMessage

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextMessage2
import com.solvimex.im.nimlib.utils.postCatchedException

class SendMessageCallback(
    private val message: ContentMessage,
    private val service: ChatRoomServiceV2,
    private val msg: IMKitTextMessage2
) : RequestCallback<IMKitMessage> {
    override fun onException(exception: Throwable) {
        service.reportRoomTransport(
            "room_send_exception",
            mapOf(
                "message_id" to msg.messageId,
                "message_type" to msg.javaClass.simpleName,
                "exception" to exception.javaClass.simpleName
            )
        )
        LogUtils.d(
            "IM_ROOM",
            "sendRoomTextMessage addSendMessageListener onException  sendMessage onException:${exception.message}"
        )
        // Sent as a new Throwable that carries only the message text, so the original exception's
        // stack trace is not included.
        postCatchedException(Throwable(" sendMessage onException:${exception.message}"))

        // The listener is told only for non-null, non-empty text; messageStatus is left unchanged
        // on this path.
        if (message.text?.isNotEmpty() == true) {
            service.chatRoomListener?.onNotifySendTextUpdate(message)
        }
    }

    override fun onFailed(code: Int) {
        // Set before the listener call below, so onNotifySendTextUpdate sees the failed status.
        message.messageStatus = "2"
        service.reportRoomTransport(
            "room_send_failed",
            mapOf(
                "code" to code.toString(),
                "message_id" to msg.messageId,
                "message_type" to msg.javaClass.simpleName
            )
        )
        if (message.text?.isNotEmpty() == true) {
            service.chatRoomListener?.onNotifySendTextUpdate(message)
        }
        
        LogUtils.d(
            "IM_ROOM",
            "sendRoomTextMessage addSendMessageListener onFailed code:$code"
        )
        // Codes 2015, 2009 and 2010 only write an error log; 2007 calls the listener's onRegister;
        // other codes stop here.
        when (code) {
            2015 -> {
                Log.e("ChatRoomServiceV2_", "发送文本违规")
            }
            2009 -> {
                Log.e("ChatRoomServiceV2_", "code = 2009")
            }
            2010 -> {
                Log.e("ChatRoomServiceV2_", "被对方拉黑")
            }
            2007 -> {
                service.chatRoomListener?.onRegister()
            }
        }
    }

    override fun onSuccess(param: IMKitMessage) {
        message.messageStatus = "3"
    }
}
