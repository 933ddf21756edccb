/*
 * A private gift message of extension type 301. The caller assigns gift, and generateExtras turns
 * that bean into JSON with fastjson. The JSON is stored as the ext text that the base extension
 * message carries. GiftMsgBean holds the gift's id, name, description, cover, diamond value and
 * count.
 */
package com.solvimex.im.nim.message

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import java.io.Serializable

/**
 * 礼物私聊消息
 */

class IMKitC2CGiftMessage(conversationId: String) : IMKitExtensionMessage(conversationId, "301") {
    var gift: GiftMsgBean? = null

    /**
     * 生成扩展数据
     */
    override fun generateExtras() {
        // With no gift the ext text is not touched, so any earlier value stays.
        if (null != this.gift) {
            val giftMsgBean = gift!!
            this.setExtText(JSON.toJSONString(giftMsgBean))
        }
    }


    @Keep
    class GiftMsgBean : Serializable {
        // 礼物id
        var giftId: String? = null
        // 礼物名称
        var name: String? = null
        // 礼物描述
        var desc: String? = null
        // 礼物封面
        var coverUrl: String? = ""
        // 礼物钻石
        var diamonds: Int? = 0
        // 礼物数量
        var num: Int? = 0

        constructor() {}

        constructor(giftId: String?, giftName: String?, giftDesc: String?, coverUrl: String?, diamonds: Int?, num: Int?) {
            this.giftId = giftId
            this.name = giftName
            this.desc = giftDesc
            this.coverUrl = coverUrl
            this.diamonds = diamonds
            this.num = num
        }
    }
}
