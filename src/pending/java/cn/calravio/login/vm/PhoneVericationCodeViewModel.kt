package cn.calravio.login.vm

import android.util.Log
import cn.calravio.common.base.Base64Util
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserInfoDTO
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.login.repository.PhoneVericatioCodeRepository
import java.util.concurrent.atomic.AtomicBoolean

class PhoneVericationCodeViewModel(val codeRepository: PhoneVericatioCodeRepository) :
    BaseViewModel(
        codeRepository
    ) {

    /**
     * Each flag lets one request of its kind run at a time. It is reset only in that request's
     * success or error callback.
     */
    private val accountsRequestInFlight = AtomicBoolean(false)
    private val phoneLoginInFlight = AtomicBoolean(false)

    private fun reportAction() {
        val map = hashMapOf<String, Any>("action" to "hotStart")
        // This is fire-and-forget: its result and errors are not passed back to the caller.
        requestGlobalScopeScope<Any> {
            onBlock = {
                codeRepository.reportAction(map)
            }
        }
    }

    /**
     * 绑定手机号
     */
    fun bindPhone(
        phone: String,
        code: String,
        success: (Any?) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<Any> {
            onBlock = {
                // The phone number is sent as Base64 of its UTF-8 bytes; for example, "123"
                // becomes "MTIz".
                codeRepository.bindPhone(
                    phone = Base64Util.encode(phone.toByteArray()),
                    verificationCode = code
                )
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 获取手机号员工列表
     */
    fun getAccounts(
        phone: String,
        code: String,
        success: (UserInfoDTO) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // 防止重复请求
        if (!accountsRequestInFlight.compareAndSet(false, true)) {
            Log.w(TAG, "ignore duplicate getAccounts")
            return
        }
        request<UserInfoDTO> {
            onBlock = {
                codeRepository.getAccoutList(
                    phone = Base64Util.encode(phone.toByteArray()),
                    code = code
                )
            }
            onSuccess = {
                // The finally clears the flag even if the success callback throws, so later logins
                // are not blocked.
                try {
                    success.invoke(it)
                } finally {
                    accountsRequestInFlight.set(false)
                }
            }
            onError = {
                accountsRequestInFlight.set(false)
                error.invoke(it)
            }
        }
    }

    /**
     * 获取手机验证码
     */
    fun getPhoneCode(
        phone: String,
        scene: String,
        success: (UserInfo?) -> Unit,
        error: ApiException.() -> Unit,
    ) {
        request<UserInfo> {
            onBlock = {
                codeRepository.getPhoneCode(
                    phone = Base64Util.encode(phone.toByteArray()),
                    scene = scene
                )
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 验证手机号和验证码
     */
    fun loginByPhoneCode(
        uid: String,
        code: String?,
        atoken: String? = null,
        success: (UserInfo) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // 防止重复请求
        if (!phoneLoginInFlight.compareAndSet(false, true)) {
            Log.w(TAG, "ignore duplicate loginByPhoneCode, uid=$uid")
            return
        }
        request<UserInfo> {
            onBlock = {
                codeRepository.loginByPhoneCode(uid, code, atoken)
            }
            onSuccess = {
                try {
                    success.invoke(it)
                } finally {
                    phoneLoginInFlight.set(false)
                }
                // This runs only after the flag is cleared, and is skipped if the success callback
                // throws.
                reportAction()
            }
            onError = {
                // The flag is cleared before the error callback runs, so the callback can start a
                // new login at once.
                phoneLoginInFlight.set(false)
                error.invoke(it)
            }
        }
    }

}
