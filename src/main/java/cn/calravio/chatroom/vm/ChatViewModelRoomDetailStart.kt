/*
 * Runs the optional start callback if one is given and otherwise does nothing.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel.roomDetailStart(start: (() -> Unit)? = null) {
    start?.run {
        this.invoke()
    }
}
