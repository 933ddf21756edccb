/*
 * Each method forwards to BindPhoneService for phone binding: requesting a code, checking one, and
 * binding a phone with a code.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.BindPhoneService

class BindPhoneRepository(val service: BindPhoneService) : BaseRepository() {

    //手机号绑定验证码
    suspend fun getPhoneCode(phone: String, scene: String): ApiResponse<UserInfo> {
        // scene is passed through as given.
        return service.sendVerificationCode(phone, scene)
    }

    //校验验证码
    suspend fun isVerificationCode(map: HashMap<String, Any?>): ApiResponse<Any> {
        // Entries in the map may be null, and they reach the service unchanged.
        return service.isVerificationCode(map)
    }

    //手机号绑定更换手机号的接口
    suspend fun bindPhone(phone: String, code: String): ApiResponse<Any> {
        return service.bindPhone(phone, code)
    }
}
