package cn.calravio.chatroom.service

import cn.calravio.common.bean.DemandOptionBean
import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call is a POST with a map serialized as the body. The paths start with "/", so Retrofit
 * resolves them from the host root. Retrofit refuses wildcard parameter types, hence the
 * suppressed wildcards on the maps.
 */
@JvmSuppressWildcards
interface FindBuddyService : BaseService {
    //发布订单
    @POST("/findBuddy.FindBuddyService/FindBuddyRightNow")
    suspend fun publishFindBuddyRightNow(
        @Body map: Map<String, Any>
    ): ApiResponse<FindBuddyOrderBean>

    @POST("/findBuddy.FindBuddyService/GetInPublishOrder")
    suspend fun GetInPublishOrder(
        @Body map: Map<String, Any>
    ): ApiResponse<FindBuddyOrderBean>

    @POST("/findBuddy.FindBuddyService/GetOrder")
    suspend fun getOrderBuyId(
        @Body map: Map<String, Any>
    ): ApiResponse<FindBuddyOrderBean>

    /**
     * The typed result is Any, so callers get no typed payload on success.
     */
    @POST("/findBuddy.FindBuddyService/QiangDan")
    suspend fun qiangDan(
        @Body map: Map<String, Any>
    ): ApiResponse<Any>

    //获取订单选项
    @POST("/findBuddy.FindBuddyService/DemandOption")
    suspend fun demandOption(
        @Body map: Map<String, Any>
    ): ApiResponse<DemandOptionBean>

}
