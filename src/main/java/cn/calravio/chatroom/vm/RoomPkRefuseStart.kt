package cn.calravio.chatroom.vm

/**
 * Only invokes start; no ViewModel state is touched here.
 */
internal suspend fun roomPkRefuseStart(start: () -> Unit) {
    start()
}
