/*
 * Expands a chat message list in order. Each say-hello text message whose JSON content has an
 * "img" array is followed by an extra image message built from the first URL. Every other message
 * passes through unchanged.
 */
package com.bralazo.chat.data

import com.alibaba.fastjson.JSON
import com.solvimex.im.nim.message.IMKitImageMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitTextSayHelloMessage
import com.solvimex.im.nim.message.utils.IMMessageType

object SayHelloImageDisplay {

    fun expand(messages: List<IMKitMessage>): List<IMKitMessage> {
        if (messages.isEmpty()) return emptyList()
        // Twice the input size covers the case where every message gains an image.
        val result = ArrayList<IMKitMessage>(messages.size * 2)
        messages.forEach { message ->
            result.add(message)

            val sayHello = message as? IMKitTextSayHelloMessage ?: return@forEach
            if (sayHello.type != IMMessageType.SAYHELLO) return@forEach

            val imageUrl = runCatching {
                val json = JSON.parseObject(sayHello.content)
                val img = json?.getJSONArray("img") ?: return@runCatching null
                // Only the first array entry is used; a missing or blank URL becomes null, so no
                // image is added.
                img.getString(0)?.trim().takeUnless { imageUrl -> imageUrl.isNullOrEmpty() }
            }.getOrNull() ?: return@forEach // 解析失败或无效 URL，跳过该条继续处理下一条

            result.add(IMKitImageMessage.fromSayHello(sayHello, imageUrl))
        }

        return result
    }
}
