/*
 * Sticker media message whose emoji id and type are read from the data JSON keys emoId and imgType
 * on each access, so both are null until data is set.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject

class IMKitStickerMessage(conversationId: String) : IMKitMediaMessage("sticker", conversationId) {

    val emojiId : String?
        get() {
            return data?.getString("emoId")
        }

    val emojiType : String?
        get() {
            return data?.getString("imgType")
        }

    var data: JSONObject? = null
}
