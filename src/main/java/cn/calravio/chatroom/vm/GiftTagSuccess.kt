/*
 * Caches the gift tag JSON as a string under the key params_gift_tag_list, then reports success
 * through the callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.utils.MmkvHelper

import com.alibaba.fastjson.JSONObject

internal suspend fun onGiftTagSuccess(giftTags: JSONObject?, success: (Boolean) -> Unit) {
    // A null giftTags is stored as the text "null", because Kotlin's toString on a null receiver
    // returns that string.
    MmkvHelper.put("params_gift_tag_list", giftTags.toString())
    success(true)
}
