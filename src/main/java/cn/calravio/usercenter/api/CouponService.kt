/*
 * Retrofit call that fetches the approved coupon list with no parameters, wrapped in ApiResponse.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.CouponDTO
import retrofit2.http.GET

interface CouponService : BaseService {

    /**
     * 获取优惠码
     */
    @GET("/order/getApprovedCouponList")
    suspend fun getApprovedCouponList(): ApiResponse<CouponDTO>

}
