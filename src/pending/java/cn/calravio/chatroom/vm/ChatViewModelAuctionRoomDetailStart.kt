package cn.calravio.chatroom.vm

/**
 * A null callback is skipped.
 */
internal fun roomDetailStart(onStart: (() -> Unit)?) {
    onStart?.invoke()
}
