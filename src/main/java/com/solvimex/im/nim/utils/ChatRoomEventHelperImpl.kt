package com.solvimex.im.nim.utils

import android.os.Parcelable
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.service.utils.IMKitChatRoomEventHelper

class ChatRoomEventHelperImpl : IMKitChatRoomEventHelper {
    
    override fun joinRoom(roomId: String, callback: RequestCallback<String>) {
        // Succeeds at once with an empty string; no room is contacted.
        callback.onSuccess("")
    }
    
    override fun exitRoom(roomId: String) {
    }
    
    /**
     * The callback here is never invoked.
     */
    override fun pullChatRoomMessageHistory(
        type: Int,
        roomId: String,
        anchorTime: Long,
        maxCount: Int,
        callback: RequestCallback<List<Parcelable>>
    ) {
    }
}
