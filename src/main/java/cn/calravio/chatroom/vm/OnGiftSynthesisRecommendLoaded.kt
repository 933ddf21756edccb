/*
 * Stores the raw recommend JSON in getGiftSynthesisRecommend.value with no parsing or checks here.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModelAuction.onGiftSynthesisRecommendLoaded(json: JSONObject) {
        getGiftSynthesisRecommend.value = json
    }
