/*
 * Runs the optional completion callback of an asset-info request and skips it when null.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel2.assetInfoComplete(complete: (() -> Unit)?) {
    complete?.invoke()
}
