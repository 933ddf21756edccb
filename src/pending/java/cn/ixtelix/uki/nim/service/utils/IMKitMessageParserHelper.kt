/*
 * Declares turning raw message fields into an array of IMKitMessage; the result may be null, and
 * the caller decides through allowSystem.
 */
package cn.ixtelix.uki.nim.service.utils

import cn.ixtelix.uki.nim.message.IMKitMessage

interface IMKitMessageParserHelper {

    //解析消息
    fun parse(
        allowSystem: Boolean,
        sendTime: Long,
        content: String?,
        chatType: Int,
        msgTyp: String,
        senderId: String?,
        receiverId: String?,
        msgId: String?
    ): Array<IMKitMessage>?
}
