/*
 * Runs the optional asset-info completion callback, doing nothing when it is null.
 */
package cn.calravio.chatroom.vm

fun assetInfoCompleted(complete: (() -> Unit)?) {
    complete?.invoke()
}
