/*
 * Turns raw message content into an array of kit messages. Content that contains the merge keyword
 * and whose msgType is also "merge" is read as JSON, and each element of its "details" array is
 * parsed on its own. Any other content is parsed once, as a single message. A merge whose JSON is
 * malformed, has no details array, or yields no parseable element falls back to single-message
 * parsing of the whole content.
 */
package com.solvimex.im.nim.core.impl

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.service.utils.IMKitMessageParserHelper
import com.solvimex.im.nim.utils.parseMessage

/**
 * @Desc 默认的消息解析器
 */
class DefaultMessageParserHelper : IMKitMessageParserHelper {
    override fun parse(
        allowSystem: Boolean,
        sendTime: Long,
        content: String?,
        chatType: Int,
        msgType: String,
        senderId: String?,
        receiverId: String?,
        msgId: String?
    ): Array<IMKitMessage>? {
        //消息为空，直接返回 null
        if (content.isNullOrEmpty()) return null
        //合并消息
        if (content.contains(KEYWORD_TYPE_MERGE)) {
            // A JSONException from malformed content is swallowed, so control drops to the
            // single-message parse below.
            try {
                // The text check above is only a quick filter: takeIf discards the parsed object
                // unless msgType is exactly "merge". A plain message whose text merely contains
                // "merge" therefore still takes the single path.
                val contentJson = JSON.parseObject(content)?.takeIf { msgType == KEYWORD_TYPE_MERGE }
                    ?.getJSONArray("details")
                if (contentJson != null) {
                    val resultArr =
                        mutableListOf<IMKitMessage>().also { resultMessageList ->
                            contentJson.forEach {
                                // Every element is parsed with the outer message's send time, chat
                                // type, ids and msgId, so all parts share that metadata. Elements
                                // that parse to null are skipped.
                                parseMessage(
                                    allowSystem,
                                    sendTime,
                                    it.toString(),
                                    chatType,
                                    msgType,
                                    senderId,
                                    receiverId,
                                    msgId
                                )?.let { message -> resultMessageList.add(message) }
                            }
                        }
                            .takeIf { it.isNotEmpty() }
                    // takeIf turned an empty list into null, so a merge with no usable parts falls
                    // through to the whole-content parse instead of returning an empty array.
                    if (resultArr != null) {
                        return resultArr.toTypedArray()
                    }
                }
            } catch (e: JSONException) {
            }
        }
        // When this parse yields null the method returns null, never an empty array.
        return parseMessage(
            allowSystem,
            sendTime,
            content,
            chatType,
            msgType,
            senderId,
            receiverId,
            msgId
        )?.let { arrayOf(it) }
    }

    companion object {
        private const val KEYWORD_TYPE_MERGE = "merge"
    }
}
