package cn.calravio.chatroom.vm

internal class RedPacketListStart {
    suspend operator fun invoke() {

    }
}
