/*
 * Retrofit calls for the phone-binding flow: requesting an SMS code for a phone and scene,
 * checking a code, and binding the phone with its code. Each response is wrapped in ApiResponse.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BindPhoneService : BaseService {

    /**
     * 绑定手机号
     */
    @GET("/user/bindPhone")
    suspend fun bindPhone(
        @Query("phone") phone: String,
        @Query("verificationCode") verificationCode: String
    ): ApiResponse<Any>

    /**
     * 验证手机号验证码是否正确
     */
    @POST("/user/verifyVCode")
    suspend fun isVerificationCode(
        @Body map: HashMap<String, Any?>
    ): ApiResponse<Any>

    /**
     * 获取验证码
     */
    @GET("/sms/sendVerificationCode")
    suspend fun sendVerificationCode(
        @Query("phone") phone: String,
        @Query("scene") scene: String
    ): ApiResponse<UserInfo>

}
