/*
 * Success hook for down-mike that ignores the RetData it receives.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class ChatViewModelAuctionDownMikeSuccess {

    suspend operator fun invoke(data: RetData) {
    }
}
