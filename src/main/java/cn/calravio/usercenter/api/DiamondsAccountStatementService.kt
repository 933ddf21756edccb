/*
 * Retrofit calls for diamond and integral account statements plus the detail of a single entry.
 * Each statement list comes as two overloads told apart by argument count. The three-argument form
 * adds a type filter and uses the /asset/v1 path, while the two-argument form uses the /detail
 * path. A null pageToken is left out of the query by Retrofit, which fits a first-page request.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.DiamondsAccountStatementDTO
import cn.calravio.usercenter.data.IntegralDiamondsCategoryBean
import retrofit2.http.GET
import retrofit2.http.Query

interface DiamondsAccountStatementService : BaseService {

    /**
     * 钻石对账单列表
     */
    @GET("/asset/v1/getDiamondsDetail")
    suspend fun getDiamondsAccountStatement(
        @Query("date") date: String,
        @Query("type") type: String,
        @Query("pageToken") pageToken: String?
    ): ApiResponse<DiamondsAccountStatementDTO>

    /**
     * 钻石对账单列表
     */
    @GET("/asset/diamonds/detail")
    suspend fun getDiamondsAccountStatement(
        @Query("date") date: String,
        @Query("pageToken") pageToken: String?
    ): ApiResponse<DiamondsAccountStatementDTO>

    /**
     * 庭币 积分对账单列表
     */
    @GET("/asset/v1/getIntegralDetail")
    suspend fun getIntegralAccountStatement(
        @Query("date") date: String,
        @Query("type") type: String,
        @Query("pageToken") pageToken: String?
    ): ApiResponse<DiamondsAccountStatementDTO>

    /**
     * 庭币 积分(币)对账单列表
     */
    @GET("/asset/integral/detail")
    suspend fun getIntegralAccountStatement(
        @Query("date") date: String,
        @Query("pageToken") pageToken: String?
    ): ApiResponse<DiamondsAccountStatementDTO>

    /**
     * 钻石/庭币 积分具体
     */
    @GET("/asset/getIntegralDiamondsDetailType")
    suspend fun getIntegralDiamondsDetailType(
        @Query("id") id: String,
        @Query("op") op: String,
        @Query("reason") reason: String,
        @Query("type") type: String
    ): ApiResponse<IntegralDiamondsCategoryBean>

}
