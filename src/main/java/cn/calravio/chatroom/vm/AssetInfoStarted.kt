/*
 * Runs the optional asset-info start callback, doing nothing when it is null.
 */
package cn.calravio.chatroom.vm

fun assetInfoStarted(start: (() -> Unit)?) {
    start?.invoke()
}
