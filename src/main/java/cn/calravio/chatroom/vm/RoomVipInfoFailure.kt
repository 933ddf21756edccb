/*
 * Stores the VIP info failure in roomVipInfoError; no callback is invoked.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 *房间背景VIP等级要求
 */
internal suspend fun ChatViewModelAuction.roomVipInfoFailure(e: ApiException) {
    roomVipInfoError.value = e
}
