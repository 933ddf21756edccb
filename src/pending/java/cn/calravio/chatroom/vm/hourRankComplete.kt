package cn.calravio.chatroom.vm

private suspend fun hourRankComplete(it: () -> Unit){
    // Calls the given callback directly, without suspending, switching threads or catching errors.
    it()
}
