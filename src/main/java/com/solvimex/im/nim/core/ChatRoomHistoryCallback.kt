/*
 * Adapts the raw Parcelable result of a chat-room history request to an IMKitMessage future.
 * Parsing on success is handed to a ChatRoomHistoryParseTask through scheduleSenderMsgThread;
 * failure codes and exceptions go straight to the future's callback.
 */
package com.solvimex.im.nim.core

import android.os.Parcelable

import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.listener.SimpleResultFuture
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.utils.scheduleSenderMsgThread

class ChatRoomHistoryCallback(
    private val oldDirection: Boolean,
    private val callback: SimpleResultFuture<List<IMKitMessage>>,
    private val endTime: Long,
    private val kit: IMCoreKit
) : RequestCallback<List<Parcelable>> {

    /**
     * The direction, endTime and kit pass through unchanged, and the parse task alone decides
     * which records reach the callback.
     */
    override fun onSuccess(param: List<Parcelable>) {
        scheduleSenderMsgThread(
            ChatRoomHistoryParseTask(
                param,
                oldDirection,
                callback,
                endTime,
                kit
            )
        )
    }

    override fun onFailed(code: Int) {
        callback.getCallback().onFailed(code)
    }

    override fun onException(exception: Throwable) {
        callback.getCallback().onException(exception)
    }
}
