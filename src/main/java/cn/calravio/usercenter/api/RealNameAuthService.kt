/*
 * Covers real-name and face verification, account information and account deletion, each as a
 * Retrofit suspend call under /gameBuddy or /user.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.AccountAndSecurityDTO
import cn.calravio.usercenter.data.AliFaceVerifyBean
import cn.calravio.usercenter.data.CheckFaceBean
import cn.calravio.usercenter.data.RealNameAuthBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Write calls take a HashMap<String, Any?> body whose keys are set by the caller. Only
 * initFaceVerify and idCardCheck return typed data.
 */
interface RealNameAuthService: BaseService {
    /**
     * 是否实名认证
     */
    @GET("/gameBuddy/isRealNameAuth")
    suspend fun isRealNameAuth(): ApiResponse<RealNameAuthBean>

    /**
     * Posts the caller's map to describeFaceVerify and returns an untyped ApiResponse<Any>.
     */
    @POST("/gameBuddy/describeFaceVerify")
    suspend fun describeFaceVerify(@Body body: HashMap<String, Any?>): ApiResponse<Any>


    /**
     * Starts face verification and parses the reply as AliFaceVerifyBean.
     */
    @POST("/gameBuddy/initFaceVerify")
    suspend fun initFaceVerify(@Body body: HashMap<String, Any?>):
            ApiResponse<AliFaceVerifyBean>

    /**
     * Posts an ID card check and parses the reply as CheckFaceBean.
     */
    @POST("/gameBuddy/idCardCheck")
    suspend fun idCardCheck(@Body body: HashMap<String, Any?>):
            ApiResponse<CheckFaceBean>

    /**
     * 活体人检重测
     */
    @POST("/gameBuddy/livePersonRecheck")
    suspend fun livePersonRecheck(@Body body: HashMap<String, Any?>):
            ApiResponse<Any>


    /**
     * 获取账号信息
     */
    @GET("/user/getAccountInfo")
    suspend fun getAccountInfo(): ApiResponse<AccountAndSecurityDTO>

    /**
     * 注销申请接口
     */
    @POST("/user/delAccount")
    suspend fun delAccount(@Body body: HashMap<String, Any?>): ApiResponse<Any>


}
