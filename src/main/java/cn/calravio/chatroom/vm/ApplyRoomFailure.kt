/*
 * Hands a failed apply-room ApiException to the view model's error holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Being suspend, it must be called from a coroutine.
 */
internal suspend fun ChatGameViewModel.applyRoomFailure(e: ApiException) = getApplyRoomDataError().setValue(e)
