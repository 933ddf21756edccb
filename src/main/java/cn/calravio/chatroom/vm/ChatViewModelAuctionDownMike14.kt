package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class ChatViewModelAuctionDownMike14 {

    suspend operator fun invoke(data: RetData) {
    }
}
