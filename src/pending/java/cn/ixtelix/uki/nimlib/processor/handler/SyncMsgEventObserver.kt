/*
 * Lets a listener follow message sync: handler start and suspend, each chunk with its more flag,
 * and each notify.
 */
package cn.ixtelix.uki.nimlib.processor.handler

import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimNotifyReplyMsg

internal interface SyncMsgEventObserver {

    fun onEventSyncHandlerInit()

    fun onEventSyncHandlerSuspend()

    fun onEventMsgChunkReceive(more: Boolean)

    fun onEventMsgNotifyReceive(notify: NimNotifyReplyMsg)

}
