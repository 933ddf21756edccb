/*
 * Manages greeting texts through Retrofit suspend calls under /gameBuddy/hello/text: list them,
 * add one, delete one or a batch, and activate or deactivate one.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.SayHelloTextBeanDTO

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * delSayHelloText takes a HashMap<String, String> body, while the batch delete and add take
 * HashMap<String, Any>. Activate and deactivate allow null values in their maps, and every write
 * returns an untyped ApiResponse<Any>.
 */
interface SayHelloTextService: BaseService {

    /**
     * 获取打招呼文案列表
     */
    @GET("/gameBuddy/hello/text/get")
    suspend fun getSayHelloTextList(): ApiResponse<SayHelloTextBeanDTO>

    /**
     * 删除打招呼文案
     */
    @POST("/gameBuddy/hello/text/del")
    suspend fun delSayHelloText(@Body map: HashMap<String, String>): ApiResponse<Any>


    /**
     * 批量删除打招呼文案
     */
    @POST("/gameBuddy/hello/text/del/batch")
    suspend fun delMoreSayHelloText(@Body map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 新建打招呼文案
     */
    @POST("/gameBuddy/hello/text/add")
    suspend fun addSayHelloText(@Body map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 激活打招呼文案
     */
    @POST("/gameBuddy/hello/text/activate")
    suspend fun activateText(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 取消激活打招呼文案
     */
    @POST("/gameBuddy/hello/text/deactivate")
    suspend fun deactivateText(@Body map: HashMap<String, Any?>): ApiResponse<Any>

}
