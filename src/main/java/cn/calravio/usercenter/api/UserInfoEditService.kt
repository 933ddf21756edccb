/*
 * Declares Retrofit POST endpoints for uploading and deleting photos and for updating the user's
 * profile.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface UserInfoEditService : BaseService {

    //上传图片
    @POST("/photo/upload")
    suspend fun uploadPhoto(@Body params:HashMap<String, Any>): ApiResponse<Any>

    //删除图片
    @POST("/photo/del")
    suspend fun  delPhoto(@Body params:HashMap<String, Any>): ApiResponse<Any>

    /**
     * Unlike the photo calls, values may be null here and the reply is parsed into a UesrInfoBean.
     */
    @POST("/user/updateUserInfo")
    suspend fun updateUserInfo(@Body params: HashMap<String, Any?>): ApiResponse<UesrInfoBean>

}
