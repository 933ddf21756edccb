/*
 * Runs the optional start callback of an asset-info request and skips it when null.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel2.assetInfoStart(start: (() -> Unit)?) {
    start?.invoke()
}
