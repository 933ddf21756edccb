package com.solvimex.im.nimlib.dispatcher.listener

/**
 * 拉区间消息回调监听器
 */
interface NimSyncRangeListener : NimSyncMsgListener {
    /**
     * 拉区间消息成功通知
     */
    fun syncMessageSuccessThrough(sequence: Long?)

}
