/*
 * Drives the login screen's network calls through BaseViewModel.request. Each method fills an
 * optional parameter map and sets onBlock to name the call to make. It then forwards the result or
 * ApiException to the caller's success or error lambda. Password, token and WeChat login, and
 * updateUserInfo, do not call the caller's success lambda themselves; they hand it, with the
 * result, to LoginSuccess, LoginByTokenSuccess, wxLoginSuccess or updateUserInfoSuccess.
 * reportAction alone uses requestGlobalScopeScope and sets no result handlers.
 */
package cn.calravio.login.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserInfoDTO
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.login.data.DefaultUserAvatarBean
import cn.calravio.login.data.NickNamePhrase
import cn.calravio.login.repository.UserLoginRepository
import kotlin.random.Random

/**
 * The repository goes to BaseViewModel and also stays public, so blocks can call it directly, as
 * getAccountList and getInitialAvatars do.
 */
class UserLoginViewModel(val userLoginRepository: UserLoginRepository) : BaseViewModel(userLoginRepository) {

    /**
     * 获取一个随机用户名
     */
    internal fun getRandomUserName(): String {
        // Random.nextInt(0, size) picks an index from 0 to size-1, so each half is chosen
        // uniformly; 10 and 8 phrases give 80 possible names. An empty array makes nextInt throw.
        return NickNamePhrase.arr1[Random.nextInt(0, NickNamePhrase.arr1.size)] +
                "的" +
                NickNamePhrase.arr2[Random.nextInt(0, NickNamePhrase.arr2.size)]
    }

    /**
     * 自动更新用户信息
     * @param [callBack]
     * 1:表示正在执行中 2:表示执行完成 3:表示执行失败
     */
    fun atuoUpdateUserInfo(
        callBack: ((state: Int) -> Unit)? = null
    ) {
        // State 1 is sent before the avatar request starts; any later state is left to the two
        // handlers built below.
        callBack?.invoke(1)
        // Sex is fixed at 1 and the head URL is one of the initial boy avatars. A failure here
        // sends 3 with no toast or log, unlike an update failure.
        getInitialAvatars(
            success = AtuoUpdateUserInfoSuccess(callBack, this),
            error = AtuoUpdateUserInfoError(callBack)
        )
    }

    /**
     * 绑定邀请码
     * @param [inviteCode]
     */
    fun bindInviteCode(inviteCode: String?, success: Any.() -> Unit, error: ApiException.() -> Unit) {
        // 创建请求参数对象
        val requestParam = HashMap<String, Any?>()
        // The key is set even when inviteCode is null, so the map always holds one entry whose
        // value may be null.
        requestParam["inviteCode"] = inviteCode

        // onBlock names the call, while onSuccess and onError only forward to the caller's
        // lambdas, whose receiver is the result or the exception.
        request<Any> {
            onBlock = {
                // 调用仓库方法执行网络请求
                requestBindInviteCode(this@UserLoginViewModel, requestParam)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 获取邀请码
     * @param [success]
     */
    fun getInviteCode(
        success: (Map<String, Any?>) -> Unit, error: (ApiException) -> Unit
    ) {
        // 创建请求参数对象
        val requestParam = HashMap<String, Any?>()

        // requestParam is passed to GetInviteCodeRequest with no entries.
        request<Map<String, Any?>> {
            onBlock = {
                // 调用仓库方法执行网络请求
                GetInviteCodeRequest(requestParam)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 获取登录用户
     * @param [phone]
     * @param [code]
     */
    fun getAccountList(
        phone: String,
        code: String,
        success: (UserInfoDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The block calls the repository directly with the phone and code.
        request<UserInfoDTO> {
            onBlock = {
                userLoginRepository.getAccountList(phone, code)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 获取默认用户头像
     * @param [success]
     */
    fun getInitialAvatars(
        success: (DefaultUserAvatarBean) -> Unit,
        error: ApiException.() -> Unit
    ) {
        // Both handlers come from the caller; atuoUpdateUserInfo supplies them.
        request<DefaultUserAvatarBean> {
            onBlock = {
                userLoginRepository.getInitialAvatars()
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 根据 token 登录
     * @param [account]
     * @param [token]
     * @param [success]
     * @param [error]
     */
    fun loginByToken(
        account: String,
        token: String,
        success: UserInfo.() -> Unit,
        error: ApiException.() -> Unit
    ) {
        request<UserInfo> {
            onBlock = {
                LoginByTokenRequest(account, token)
            }
            // The caller's success lambda is not run here; it goes, with the UserInfo, to
            // LoginByTokenSuccess.
            onSuccess = {
                LoginByTokenSuccess(it, success)
            }
            onError = { error(it) }
        }
    }

    /**
     * 一键登录
     * @param [token]
     * @param [success]
     * @param [error]
     */
    fun oneKeyLoginUCloud(
        token: String,
        success: UserInfoDTO.() -> Unit,
        error: ApiException.() -> Unit
    ) {
        request<UserInfoDTO> {
            onBlock = {
                oneKeyLoginUCloudRequest(token)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 上报 App 热启动事件
     */
    internal fun reportAction() {
        // 创建请求参数对象
        val requestParam = HashMap<String, Any>()
        requestParam["action"] = "hotStart"

        // 发起网络请求
        requestGlobalScopeScope<Any> {
            // With no onSuccess or onError set, the outcome of this report is delivered to no
            // caller.
            onBlock = {
                // 调用仓库方法执行网络请求
                reportActionRequest(requestParam)
            }
        }
    }

    /**
     * 重置密码
     * @param [phone]
     * @param [code]
     * @param [pwd]
     * @param [success]
     * @param [error]
     */
    fun resetPwd(
        phone: String,
        code: String,
        pwd: String,
        success: (Any) -> Unit,
        error: ApiException.() -> Unit
    ) {
        request<Any> {
            onBlock = {
                resetPwdRequest(phone, code, pwd)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 更新用户信息
     * @param [name]
     * @param [avatar]
     * @param [sex]
     * @param [success]
     * @param [error]
     */
    fun updateUserInfo(
        name: String,
        avatar: String,
        sex: Int,
        success: (Any) -> Unit,
        error: ApiException.() -> Unit
    ) {
        request<Any> {
            onBlock = {
                updateUserInfoRequest(name, avatar, sex)
            }
            // Success goes through updateUserInfoSuccess with the caller's lambda, while errors go
            // straight to the caller.
            onSuccess = { updateUserInfoSuccess(it, success) }
            onError = { error(it) }
        }
    }

    /**
     * 微信登录
     * @param [code]
     * @param [success] - 登录成功回调
     * @param [error] - 登录失败回调
     */
    fun wxLogin(
        code: String,
        success: UserInfo.() -> Unit,
        error: ApiException.() -> Unit
    ) {
        // 发起微信登录请求
        request<UserInfo> {
            onBlock = {
                wxLoginRequest(code)
            }
            // As with token login, the UserInfo and the caller's lambda go to wxLoginSuccess
            // instead of calling success here.
            onSuccess = {
                wxLoginSuccess(it, success)
            }
            onError = { error(it) }
        }
    }

    /**
     * 账号密码登录
     * @param [account]
     * @param [pwd]
     * @param [success]
     * @param [error]
     */
    fun login(
        account: String,
        pwd: String,
        success: UserInfo.() -> Unit,
        error: ApiException.() -> Unit,
    ) {
        request<UserInfo> {
            onBlock = {
                LoginRequest(account, pwd)
            }
            // LoginSuccess receives the UserInfo and the caller's lambda, so whether and when that
            // lambda runs is decided there.
            onSuccess = {
                LoginSuccess(it, success)
            }
            onError = { error(it) }
        }
    }
}
