package cn.ixtelix.uki.nimlib.processor

import cn.ixtelix.uki.nimlib.NimMessage
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg

/**
 * <p>Description:消息处理接口，主要处理如何发送和接受</p>
 */
interface NimImplMsgProcessor {

    /**
     * 接受服务端消息
     */
    fun receiveMsg(message: NimImplReplyMsg)

    /**
     * 发送消息
     */
    fun sendMessage(message: NimMessage)
}
