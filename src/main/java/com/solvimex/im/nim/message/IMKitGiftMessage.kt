/*
 * Gift extension message with extType "110"; generateExtras serializes giftMsgBean to JSON and
 * stores it as the extText.
 */
package com.solvimex.im.nim.message

import androidx.annotation.Keep

import com.alibaba.fastjson.JSON

import java.io.Serializable

/**
 *
 *  extension
 *  送礼物
 */

class IMKitGiftMessage : IMKitExtensionMessage {

    var giftMsgBean: GiftMsgBean? = null


    constructor(conversationId: String) : super(conversationId, "110")

    override fun generateExtras() {
        // With a null bean nothing is set, so extText keeps its previous value, which is empty by
        // default.
        giftMsgBean?.let {
            setExtText(JSON.toJSONString(it))
        }
    }

    @Keep
    class GiftMsgBean(
        var giftId: String? = null,
        var name: String? = null,
        var desc: String? = null,
        var coverUrl: String? = "",
        var diamonds: Int? = 0,
        var num: Int? = 0
    ) : Serializable
}
