/*
 * Image message of type "103" that derives a thumbnail URL from srcUrl and converts greeting
 * messages into image messages.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSON
import com.solvimex.im.nim.entity.Size

class IMKitImageMessage : IMKitMediaMessage {

    var size: Size? = null

    constructor(conversationId: String) : super("103", conversationId)

    override var thumbUrl: String = ""
        get() {
            // An explicitly set thumbnail wins; otherwise srcUrl plus THUMBNAIL_FMT is used, and
            // the result is empty when both are empty.
            if (field.isNotEmpty()) {
                return field
            }
            if (srcUrl.isNotEmpty()) {
                return srcUrl + THUMBNAIL_FMT
            }

            return field
        }

    fun getThumbUrl(width: Int, height: Int, quality: Int): String {
        return srcUrl + THUMBNAIL_FMT
    }

    companion object {

        private const val THUMBNAIL_FMT = "?x-oss-process=image/resize,l_240"
        /**
         * 打招呼消息转换成私聊IM消息（图片）
         * @param message
         * @param url 上传图片服务器地址
         */
        fun fromSayHello(message: IMKitTextSayHelloMessage, url: String): IMKitImageMessage {
            val out = IMKitImageMessage(message.conversationId).apply {
                sender = message.sender
                receiver = message.receiver
                sendTs = message.sendTs
                // Keeps a non-blank source id and otherwise builds one. For example, sendTs 1000,
                // sender "a" and content hash 42 give "1000:a:42:hello_img". The suffix keeps the
                // new id distinct from the source message's id.
                messageId = ((message.messageId.takeIf { it.isNotBlank() }
                    ?: "${message.sendTs}:${message.sender}:${message.content.hashCode()}") + ":hello_img")
                content = JSON.toJSONString(mapOf("mediaUrl" to url))
            }
            return out
        }
    }
}
