/*
 * Fetches the approved coupon list by forwarding to CouponService and returning its
 * ApiResponse<CouponDTO> as is.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.CouponService
import cn.calravio.usercenter.data.CouponDTO

class CouponRepository(val service: CouponService) : BaseRepository() {
    suspend fun getApprovedCouponList(): ApiResponse<CouponDTO> {
        return service.getApprovedCouponList()
    }
}
