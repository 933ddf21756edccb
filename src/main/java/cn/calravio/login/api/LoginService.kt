package cn.calravio.login.api

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserInfoDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.login.data.DefaultUserAvatarBean
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 登录注册模块相关接口服务
 *
 */
interface LoginService : BaseService {

    /**
     * 获取验证码
     */
    @GET("/sms/sendVerificationCode")
    suspend fun sendVerificationCode(@Query("phone") phone: String, @Query("scene") scene: String): ApiResponse<UserInfo>

    /**
     * 本机号码一键登录API
     */
    @GET("/user/oneKeyLoginAliYun")
    suspend fun oneKeyLoginUCloud(@Query("atoken") atoken: String): ApiResponse<UserInfoDTO>

    /**
     * 微信登录
     */
    @GET("/user/oneKeyLoginWx")
    suspend fun oneKeyLoginWx(@Query("code") wxCode: String): ApiResponse<UserInfo>

    /**
     * 手机号验证码登录
     */
    @POST("/user/loginByUid")
    suspend fun loginByPhoneCode(@Body map: HashMap<String, Any?>): ApiResponse<UserInfo>

    /**
     * 新用户设置昵称和头像接口
     */
    @POST("/user/initUserInfo")
    suspend fun updateUserInfo(@Body map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 获取所有手机号账户信息列表
     */
    @GET("/user/getAccountList")
    suspend fun getAccountList(
        @Query("phone") phone: String,
        @Query("verificationCode") verificationCode: String
    ): ApiResponse<UserInfoDTO>

    /**
     * 根据UID账号手机号验证码登录
     */
    @POST("/user/loginByUid")
    suspend fun loginByUid(@Body map: HashMap<String, Any>): ApiResponse<UserInfo>

    /**
     * 绑定手机号
     */
    @GET("/user/bindPhone")
    suspend fun bindPhone(
        @Query("phone") phone: String,
        @Query("verificationCode") verificationCode: String
    ): ApiResponse<Any>

    /**
     * 获取初始默认头像
     */
    @GET("/user/getInitialAvatars")
    suspend fun getInitialAvatars(): ApiResponse<DefaultUserAvatarBean>

    /**
     * 获取邀请码信息
     */
    @POST("/basis.InviteCodeService/GetInviteCode")
    suspend fun getInviteCode(@Body map: HashMap<String, Any?>): ApiResponse<Map<String, Any?>>

    /**
     * 绑定邀请码
     */
    @POST("/basis.InviteCodeService/BindInviteCode")
    suspend fun bindInviteCode(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 修改用户密码
     */
    @FormUrlEncoded
    @POST("/user/updatePassword")
    suspend fun updatePassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String,
    ): ApiResponse<String>

    /**
     * 重置登录密码
     */
    @POST("/user/resetPassword")
    suspend fun resetPassword(@Body map: HashMap<String, Any>): ApiResponse<Any>
}
