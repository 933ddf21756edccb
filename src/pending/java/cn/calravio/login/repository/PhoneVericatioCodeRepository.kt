package cn.calravio.login.repository

import cn.calravio.common.net.BaseRepository
import cn.calravio.login.api.LoginService

class PhoneVericatioCodeRepository(val service:LoginService):BaseRepository() {

    suspend fun getPhoneCode(phone: String, scene: String) = service.sendVerificationCode(phone, scene)

    suspend fun getAccoutList(phone: String, code: String) = service.getAccountList(phone, code)

    /**
     * code and atoken are both nullable and go into the map as given, so either entry may hold
     * null.
     */
    suspend fun loginByPhoneCode(uid: String, code: String?, atoken: String?) = service.loginByPhoneCode(hashMapOf<String, Any?>("uid" to uid, "verificationCode" to code, "atoken" to atoken))

    suspend fun bindPhone(phone: String, verificationCode: String) = service.bindPhone(phone, verificationCode)

    //上报行为
    suspend fun reportAction(map:HashMap<String,Any>) = service.reportAction(map)
}
