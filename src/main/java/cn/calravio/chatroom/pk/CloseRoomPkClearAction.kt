/*
 * Ignores its response and resets PK state: clears the room's PK entity if a room is loaded, sets
 * the holder model flag off, and restores the default room model.
 */
package cn.calravio.chatroom.pk

import cn.calravio.common.utils.LiveRoomHolder

internal object CloseRoomPkClearAction : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        ChatVoiceManager.mRoomInfo?.pkEntity = null
        LiveRoomHolder.setModel(false)
        ChatVoiceManager.mCurrentRoomModel = ChatVoiceManager.mDefaultModel
    }
}
