/*
 * Stores the gift synthesis JSON in getGiftSynthesis, replacing its previous value.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal fun ChatViewModel.publishGiftSynthesis(json: JSONObject) {
    getGiftSynthesis.value = json
}
