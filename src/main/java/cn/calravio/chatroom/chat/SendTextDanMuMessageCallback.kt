/*
 * Applies the result of sending an IMKitTextDanMuMessage to its ContentMessage. Both error paths
 * report the message id and type to the service's transport log and notify the room listener of
 * the text. A failure also sets messageStatus to "2" and handles some codes, and a success sets
 * "3" and calls onSendSuccess.
 */
package cn.calravio.chatroom.chat

import android.util.Log

import cn.calravio.chatroom.entity.ContentMessage

import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextDanMuMessage

class SendTextDanMuMessageCallback(
    private val message: ContentMessage,
    private val service: ChatRoomServiceV2,
    private val msg: IMKitTextDanMuMessage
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
        // Notified only for non-null, non-empty text; this path does not change messageStatus.
        if (message.text?.isNotEmpty() == true) {
            service.chatRoomListener?.onNotifySendTextUpdate(message)
        }
    }

    override fun onFailed(code: Int) {
        // Set before the notification below, so the listener sees the failed status.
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
        // Codes 2015, 2009 and 2010 only log; 2007 calls onRegister before its log line.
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
                Log.e("ChatRoomServiceV2_", "code = 2009")
            }
        }
    }

    override fun onSuccess(param: IMKitMessage) {
        message.messageStatus = "3"
        // The status is updated first; a null chatRoomListener skips the success callback.
        service.chatRoomListener?.onSendSuccess()
    }
}
