/*
 * Stores a loaded GuiZhu list in roomGuiZhuList, so null data looks the same as a failure.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomGuiZuMemberData

class RoomGuiZhuListSuccess(
    private val viewModel: ChatViewModel
) {
    operator fun invoke(data: RoomGuiZuMemberData?) {
        viewModel.roomGuiZhuList.value = data
    }
}
