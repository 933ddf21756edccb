/*
 * On a failed GuiZhu list request, sets roomGuiZhuList to null and ignores the exception's
 * details.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class RoomGuiZhuListError(
    private val viewModel: ChatViewModel
) {
    operator fun invoke(e: ApiException) {
        viewModel.roomGuiZhuList.value = null
    }
}
