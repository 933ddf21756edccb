/*
 * Runs the optional completion callback first, then assigns a new Any() to roomDetailComplete.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel.roomDetailComplete(complete: (() -> Unit)? = null) {
    complete?.run {
        this.invoke()
    }
    roomDetailComplete.value = Any()
}
