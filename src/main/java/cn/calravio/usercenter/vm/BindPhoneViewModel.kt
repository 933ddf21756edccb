/*
 * Wraps three phone-binding repository calls in the base view model's request block, passing each
 * result or ApiException to the caller's success or error callback. Phone numbers are
 * Base64-encoded from their UTF-8 bytes before the code request and the bind call.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.base.Base64Util
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.repository.BindPhoneRepository

class BindPhoneViewModel(val rep: BindPhoneRepository): BaseViewModel(rep) {

    fun getPhoneCode(phone:String,scene:String,
                success: (userInfo: UserInfo) -> Unit,error: (ApiException) -> Unit){
        request<UserInfo> {
            // The repository call's return value, typed as UserInfo, is what onSuccess receives.
            onBlock = {
                rep.getPhoneCode(  Base64Util.encode(phone.toByteArray()),scene)

            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }

        }
    }

    fun checkPhoneCode(phone:String?,code:String?,
                success: (userInfo: Any) -> Unit,error: (ApiException) -> Unit){
        // The same code is stored under both keys, verificationCode and VCode; a null code is
        // stored as a null value.
        val map = HashMap<String, Any?>()
        map["verificationCode"] = code
        map["VCode"] = code

        request<Any> {
            onBlock = {
                rep.isVerificationCode(map)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }

        }
    }

    fun bindPhone(phone:String,code:String,
                       success: (userInfo: Any) -> Unit,error: (ApiException) -> Unit){
        request<Any> {
            // Only the phone is encoded here; the code is sent as given.
            onBlock = {
                rep.bindPhone(  Base64Util.encode(phone.toByteArray()),code)

            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }

        }
    }


}
