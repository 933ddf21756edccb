/*
 * Loads the approved coupon list through the inherited request helper and hands the result or an
 * ApiException to caller-supplied callbacks.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.CouponDTO
import cn.calravio.usercenter.repository.CouponRepository

class CouponViewModel(val couponRepository: CouponRepository) :
    BaseViewModel(couponRepository) {
    fun getCouponList(success: CouponDTO.() -> Unit, error: (ApiException) -> Unit) {
        request {
            onBlock = { couponRepository.getApprovedCouponList() }
            // The loaded CouponDTO becomes the receiver of the success lambda, so callers read its
            // members directly.
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }
}
