/*
 * Requests account info from yuLeResitory and returns its ApiResponse of JSONObject unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

suspend fun RecommendViewModel.getAccountInfoCall(): ApiResponse<JSONObject> = yuLeResitory.getAccountInfo()
