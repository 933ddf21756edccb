package cn.calravio.chatroom.vm

// Nothing to do once the request has finished.
suspend fun ChatViewModel2.downMikeFinish() {
}
