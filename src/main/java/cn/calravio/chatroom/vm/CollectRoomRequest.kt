/*
 * A suspend request thunk that passes its captured parameter map to chatRes.collectRoom on the
 * view model and returns the ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal class CollectRoomRequest(private val model: ChatViewModel, private val map: MutableMap<String,Any>): suspend () -> ApiResponse<RetData> {

    override suspend fun invoke(): ApiResponse<RetData> {
        return model.chatRes.collectRoom(map)
    }

}
