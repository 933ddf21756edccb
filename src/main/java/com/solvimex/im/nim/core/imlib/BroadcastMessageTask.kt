/*
 * Turns a raw broadcast message into a broadcast event for the observer. It reads the message
 * content as JSON, re-serializes its "body" object as the event content, and takes its "type"
 * string, or an empty string when that field is missing.
 */
package com.solvimex.im.nim.core.imlib

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.IMChannelEnum
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nimlib.NimBcMessage

internal class BroadcastMessageTask(
    private val nimMessage: NimBcMessage,
    private val nimlib: NimlibImpl,
) : () -> Unit {

    override fun invoke() {
        LogUtils.i("NimlibImpl", "BroadcastMessage : $nimMessage")
        val content = JSON.parseObject(nimMessage.mContent).getJSONObject("body").toJSONString()
        val type = JSON.parseObject(nimMessage.mContent).getString("type") ?: ""
        // The event is dropped without any error when no observer handler is set.
        nimlib.observerHandler?.onReceiveBroadcastMessage(
            IMChannelEnum.SELFNIM,
            IMKitBroadcastMessage(nimMessage.mMsgId, nimMessage.mTimeStamp, type, content),
        )
    }
}
