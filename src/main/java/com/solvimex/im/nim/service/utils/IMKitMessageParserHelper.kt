/*
 * Turns raw message fields, such as send time, chat type, message type and sender and receiver
 * ids, into an IMKitMessage array or null.
 */
package com.solvimex.im.nim.service.utils

import com.solvimex.im.nim.message.IMKitMessage

/**
 * 描述：消息处理解析
 */

interface IMKitMessageParserHelper {
  fun parse(allowSystem: Boolean, sendTime : Long,  content:String?, chatType : Int, msgTyp:String,
            senderId:String?, receiverId :String?, msgId:String?) : Array<IMKitMessage>?
}
