/*
 * Runs the optional completion callback for the asset-info call, and does nothing when the
 * callback is null.
 */
package cn.calravio.chatroom.vm

 fun assetInfoComplete(complete: (() -> Unit)?) {
    if (complete != null) complete()
}
