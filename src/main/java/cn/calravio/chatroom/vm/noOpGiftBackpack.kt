package cn.calravio.chatroom.vm

suspend fun noOpGiftBackpack() {
}
