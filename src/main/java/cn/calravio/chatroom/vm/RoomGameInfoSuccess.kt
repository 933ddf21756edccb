package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomGameConfig

/**
 * generation is fixed when the request is made and compared when the response arrives.
 */
class RoomGameInfoSuccess(
    private val generation: Long,
    private val viewModel: ChatViewModel
) {
    operator fun invoke(config: RoomGameConfig) {
        // Only the latest request generation may update the game data
        if (generation == viewModel.roomGameInfoRequestGeneration) {
            viewModel.liteGameData.value = config
        }
    }
}
