/*
 * Retrofit call that fetches the accounts a phone number can log into, sending the phone and
 * verification code as GET query parameters.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.core.data.UserInfoDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import retrofit2.http.GET
import retrofit2.http.Query

interface AccountManageService : BaseService {

    /**
     * 获取当前手机号可登录账户
     *
     */
    @GET("/user/getAccountList")
    suspend fun getAccountList(
        @Query("phone") phone: String,
        @Query("verificationCode") verificationCode: String
    ): ApiResponse<UserInfoDTO>
}
