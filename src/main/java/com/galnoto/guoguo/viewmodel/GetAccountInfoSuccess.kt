/*
 * Publishes the received account JSONObject to getAccountInfo without changing it or calling back.
 */
package com.galnoto.guoguo.viewmodel

import com.alibaba.fastjson.JSONObject

suspend fun RecommendViewModel.getAccountInfoSuccess(
    data: JSONObject,
) {
    getAccountInfo.value = data
}
