/*
 * Runs the wrapped callback when invoked, and does nothing if it is null.
 */
package cn.calravio.chatroom.vm

internal class PushStartPkComplete(private val complete: (() -> Unit)?) {
    operator fun invoke() { complete?.invoke() }
}
