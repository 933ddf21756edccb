package cn.calravio.chatroom.vm

/**
 * A null callback is skipped.
 */
private fun roomDetailStart(onStart: (() -> Unit)?) {
    onStart?.invoke()
}
