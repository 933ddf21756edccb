/*
 * Returns a suspend lambda that calls model.skillRepo.getApprovedCouponList(); the request starts
 * only when the lambda is invoked.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.CouponDTO

internal fun skillViewModelGetCouponListFetch(
    model: SkillViewModel
): suspend () -> ApiResponse<CouponDTO> = { model.skillRepo.getApprovedCouponList() }
