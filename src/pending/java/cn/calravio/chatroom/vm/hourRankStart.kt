package cn.calravio.chatroom.vm

private suspend fun hourRankStart(it: () -> Unit){
    // Runs the callback at once in the caller's coroutine, which never suspends here.
    it()
}
