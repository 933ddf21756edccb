package cn.calravio.chatroom.vm

internal class ChatViewModelAuctionDownMike12 {

    suspend operator fun invoke() {
    }
}
