/*
 * Loads the GuiZhu member list through chatRes, handing over the caller's parameter map as given,
 * and suspends until the response arrives.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomGuiZuMemberData
import cn.calravio.common.net.ApiResponse

class RoomGuiZhuListRequest(
    private val viewModel: ChatViewModel,
    private val map: HashMap<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<RoomGuiZuMemberData> {
        return viewModel.chatRes.getRoomGuiZhuList(map)
    }
}
