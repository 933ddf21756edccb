/*
 * Turns a plain CouponDTO callback into a suspend lambda that forwards each value.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.CouponDTO

internal fun skillViewModelGetCouponListSuccess(
    success: (CouponDTO) -> Unit
): suspend (CouponDTO) -> Unit = { dto -> success(dto) }
