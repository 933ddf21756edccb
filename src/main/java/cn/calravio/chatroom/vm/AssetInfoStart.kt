/*
 * Runs the optional start callback of the asset-info call, and skips it when it is null.
 */
package cn.calravio.chatroom.vm

 fun assetInfoStart(start: (() -> Unit)?) {
    if (start != null) start()
}
