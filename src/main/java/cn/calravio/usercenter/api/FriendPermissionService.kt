/*
 * Retrofit calls for the follow live-start notification setting. The setter posts a caller-built
 * map as the body, and the getter reads the current status.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.AllowFollowRoomStatusBean
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FriendPermissionService : BaseService {

    /**
     * 关注用户开播通知设置
     */
    @POST("/room/follow/set")
    suspend fun setAllowFollowRoom(
        @Body map: HashMap<String, Any>
    ): ApiResponse<Any>

    /**
     * 关注用户开播通知
     */
    @GET("/room/follow/get")
    suspend fun getAllowFollowRoomStatus(): ApiResponse<AllowFollowRoomStatusBean>

}
