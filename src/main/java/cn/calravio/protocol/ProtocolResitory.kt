/*
 * Thin repository: each suspend call forwards the request body map unchanged to the matching
 * BaseService call and returns its ApiResponse wrapping a fastjson JSONObject.
 */
package cn.calravio.protocol

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.service.BaseService

import com.alibaba.fastjson.JSONObject

class ProtocolResitory(val baseService: BaseService) : BaseRepository() {

    suspend fun getProtocolStatus(body: Map<String, Any>): ApiResponse<JSONObject> {
        return baseService.getProtocolStatus(body)
    }

    suspend fun getSignStatus(body: Map<String, Any>): ApiResponse<JSONObject> {
        return baseService.getSignStatus(body)
    }
}
