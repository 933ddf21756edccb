/*
 * Declares chat room operations: pulling message history by type and room from an anchor time up
 * to a count, joining with an asynchronous result, and leaving.
 */
package cn.ixtelix.uki.nim.service.utils

import android.os.Parcelable

import cn.ixtelix.uki.nim.listener.RequestCallback

interface IMKitChatRoomEventHelper {

    // 拉取聊天室消息历史
    fun pullChatRoomMessageHistory(type: Int, roomId: String, anchorTime: Long, maxCount: Int,
                                   callback: RequestCallback<List<Parcelable>>)

    /**
     * The join outcome arrives through the callback, and the result string may be null.
     */
    fun joinRoom(roomId: String, callback: RequestCallback<String?>)

    fun exitRoom(roomId: String)
}
