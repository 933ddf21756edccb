package com.solvimex.im.nimlib.processor

import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg

/**
 * 消息处理接口
 */
internal interface NimImplMsgProcessor {

    /**
     * 接收并处理服务器下发的消息
     */
    fun receiveMsg(message: NimImplReplyMsg)

    /**
     *  发送消息
     */
    fun sendMessage(message: NimMessage)
}
