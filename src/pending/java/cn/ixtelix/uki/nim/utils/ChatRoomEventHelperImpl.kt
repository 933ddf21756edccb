/*
 * Implements the chat room helper so that joining succeeds at once with an empty string, while
 * history pulls and exits have no effect.
 */
package cn.ixtelix.uki.nim.utils

import android.os.Parcelable

import cn.ixtelix.uki.nim.listener.RequestCallback
import cn.ixtelix.uki.nim.service.utils.IMKitChatRoomEventHelper

class ChatRoomEventHelperImpl : IMKitChatRoomEventHelper {

    /**
     * The callback is never invoked here.
     */
    override fun pullChatRoomMessageHistory(
        type: Int,
        roomId: String,
        anchorTime: Long,
        maxCount: Int,
        callback: RequestCallback<List<Parcelable>>
    ) {
    }

    override fun joinRoom(roomId: String, callback: RequestCallback<String?>) {
        callback.onSuccess("")
    }

    override fun exitRoom(roomId: String) {
    }

}
