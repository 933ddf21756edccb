/*
 * Requests a phone verification code for a scene, encoding the number before calling the
 * repository.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.base.Base64Util
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

/**
 * 获取验证码 请求
 */
suspend fun RechargeViewModel.phoneCodeRequest(
    phone: String,
    scene: String
): ApiResponse<UserInfo> {
    // toByteArray uses UTF-8, and only the encoded value reaches getPhoneCode.
    val jm = Base64Util.encode(phone.toByteArray())
    return rechargeRepository.getPhoneCode(jm, scene)
}
