/*
 * Wraps the greeting-text endpoints of SayHelloTextService. Add, single and batch delete, list,
 * activate and deactivate each forward their argument unchanged and return the service's
 * ApiResponse.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.SayHelloTextService
import cn.calravio.usercenter.data.SayHelloTextBeanDTO

import java.util.HashMap

import retrofit2.http.Body

/**
 * 打招呼
 */
class SayHelloTextRepository(val service: SayHelloTextService) : BaseRepository() {

    /**
     * 增加一条
     */
    suspend fun addSayHelloText(map: HashMap<String, Any>): ApiResponse<Any> {
        return service.addSayHelloText(map)
    }

    /**
     * 删除一条
     */
    suspend fun delSayHelloText(map: HashMap<String, String>): ApiResponse<Any> {
        // Single delete takes a HashMap<String, String>, so every value must be a string. The
        // batch delete below accepts HashMap<String, Any>.
        return service.delSayHelloText(map)
    }

    /**
     * 删除多条
     */
    suspend fun delMoreSayHelloText(@Body map: HashMap<String, Any>): ApiResponse<Any> {
        return service.delMoreSayHelloText(map)
    }

    /**
     * 获取打招呼
     */
    suspend fun getSayHelloTextList(): ApiResponse<SayHelloTextBeanDTO> {
        return service.getSayHelloTextList()
    }

    /**
     * 激活
     */
    suspend fun activateText(@Body map: HashMap<String, Any?>): ApiResponse<Any> {
        // Activate and deactivate accept null values in the map, and these are passed through
        // untouched.
        return service.activateText(map)
    }

    /**
     * 取消激活
     */
    suspend fun deactivateText(@Body map: HashMap<String, Any?>): ApiResponse<Any> {
        return service.deactivateText(map)
    }


}
