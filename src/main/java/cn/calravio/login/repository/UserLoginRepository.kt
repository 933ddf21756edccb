/*
 * Wraps LoginService for the account, one-key, WeChat, profile, password-reset and invite-code
 * flows, each as a suspend call that returns the service result as is. Several methods build a
 * HashMap body from their arguments, while the invite-code methods pass on a map the caller has
 * built.
 */
package cn.calravio.login.repository

import cn.calravio.common.net.BaseRepository
import cn.calravio.login.api.LoginService

import retrofit2.http.Body

/**
 * Holds no state besides the injected service, so its calls can run in any order.
 */
class UserLoginRepository(val loginService:LoginService):BaseRepository() {

    /**
     * 登录
     * @param phone 账号
     */
    suspend fun loginByAccout(phone: String, pwd:String) = loginService.loginByUid(
        hashMapOf("uid" to phone, "password" to pwd)
    )

    /**
     * Calls the same endpoint as loginByAccout under the same uid key, but sends an atoken key in
     * place of password.
     */
    suspend fun loginByAccoutWithUToken(phone:String,utoken:String) = loginService.loginByUid(
        hashMapOf("uid" to phone, "atoken" to utoken)
    )

    /**
     * Passes phone and code as separate arguments rather than as a map.
     */
    suspend fun getAccountList(phone:String, code:String) = loginService.getAccountList(phone, code)

    /**
     * 一键登录
     * @param token 一键登录获取到的token
     */
    suspend fun onKeyLoginUCloud(token: String) = loginService.oneKeyLoginUCloud(token)

    /**
     * 微信登录
     * @param code 微信登录授权后获取到的code
     */
    suspend fun oneKeyLoginWx(code:String) = loginService.oneKeyLoginWx(code)

    /**
     * 上报行为
     */
    suspend fun reportAction(map:HashMap<String,Any>) = loginService.reportAction(map)

    /**
     * 更新用户信息
     */
    suspend fun updateUserInfo(name: String, avatar: String, sex: Int) = loginService.updateUserInfo(hashMapOf("name" to name,"avatar" to avatar,"sex" to sex))

    /**
     * 获取初始头像选项列表
     */
    suspend fun getInitialAvatars() = loginService.getInitialAvatars()

    /**
     * 重置密码
     */
    suspend fun resetPwd(phone: String, code: String, pwd: String) = loginService.resetPassword(
        hashMapOf("uid" to phone, "verificationCode" to code, "password" to pwd)
    )

    /**
     * 获取邀请码信息
     */
    suspend fun getInviteCode(@Body map: HashMap<String, Any?>) = loginService.getInviteCode(map)

    /**
     * 绑定邀请码
     */
    suspend fun bindInviteCode(@Body map: HashMap<String, Any?>) = loginService.bindInviteCode(map)
}
