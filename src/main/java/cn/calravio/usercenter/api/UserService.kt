/*
 * Declares Retrofit endpoints for the diamond balance, remark and block-list management, the
 * sensitive-action lookup, and the lite-game list and selection. The game-list path has no leading
 * slash, so Retrofit resolves it against the base URL's path, while the paths with a leading slash
 * resolve from the host root.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.BlockListDTO
import cn.calravio.usercenter.data.GameModeListBean
import cn.calravio.usercenter.data.SensitiveActionEntity

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * block and unBlock use GET with a nullable uid, and a null uid is left out of the query.
 */
interface UserService : BaseService {

    //获取用户的钻石余额
    @GET("/asset/info")
    suspend fun getDiamondBalance(): ApiResponse<DiamondBalanceBean>

    //设置或修改备注名称
    @POST("/relationship/setRemark")
    suspend fun setRemark(@Body params: HashMap<String, Any>): ApiResponse<Any>

    //拉黑用户
    @GET("/relationship/block")
    suspend fun block(@Query("uid") uid: String?): ApiResponse<Any>

    //解除拉黑
    @GET("/relationship/unBlock")
    suspend fun unBlock(@Query("uid") uid: String?): ApiResponse<Any>

    //获取黑名单列表
    @GET("/relationship/getBlockList")
    suspend fun getBlockList(@Query("updateTime") updateTime: String?): ApiResponse<BlockListDTO>

    /**
     * Takes no parameters and parses the reply into a SensitiveActionEntity.
     */
    @GET("/user/getSensitiveAction")
    suspend fun getSensitiveAction(): ApiResponse<SensitiveActionEntity>

    //获取娱乐游戏列表
    @GET("liteGame/v1/list")
    suspend fun getGameList(@Query("roomId") roomId: String): ApiResponse<GameModeListBean>

    //选择游戏
    @POST("/room/v1/liteGame/updateInfo")
    suspend fun updateInfo(@Body params: HashMap<String, Any>): ApiResponse<Any>

}
