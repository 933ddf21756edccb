/*
 * Retrofit calls for backpack gifts. getGiftList loads the backpack, giveGift posts a give
 * request, and giftAction posts an operation on a give. All three take bodies that the caller
 * builds as maps. giftGetOrTransferList pages through give records.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.GiftGetOrTransferListEntity
import cn.calravio.usercenter.data.GiftSendListEntity
import cn.calravio.usercenter.data.GiftSendRespEntity
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GiftSendService : BaseService {

    @POST("/gift/backpack/give")
    suspend fun giveGift(
        @Body params: HashMap<String, Any>
    ): ApiResponse<GiftSendRespEntity>

    @GET("/gift/backpack")
    suspend fun getGiftList(): ApiResponse<GiftSendListEntity>

    @POST("/gift/backpack/give/op")
    suspend fun giftAction(
        @Body params: HashMap<String, Any>
    ): ApiResponse<GiftSendRespEntity>

    /**
     * @param day : 记录日期
     * @param account : 账号
     * @param scene : 场景
     * @param pageToken : 分页参数
     */
    @GET("/gift/backpack/give/record")
    suspend fun giftGetOrTransferList(
        @Query("day") day: String,
        @Query("account") account: String,
        @Query("scene") scene: String,
        @Query("pageToken") pageToken: String
    ): ApiResponse<GiftGetOrTransferListEntity>
}
