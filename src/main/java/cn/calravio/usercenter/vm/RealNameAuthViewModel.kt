/*
 * Wraps each user-center call of RealNameAuthRepository in BaseViewModel's request builder. Each
 * method packs its arguments into a map keyed as the server expects, sets onBlock to the
 * repository call, and routes the outcome to the caller's callbacks. The calls need no particular
 * order and share no state beyond the repository and, for updateUserInfo, the user stored in
 * UserUtils. The face-verify flow sends a Base64 card number, while the plain identity check sends
 * it raw.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.base.Base64Util
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.data.AccountAndSecurityDTO
import cn.calravio.usercenter.data.AliFaceVerifyBean
import cn.calravio.usercenter.data.CheckFaceBean
import cn.calravio.usercenter.data.RealNameAuthBean
import cn.calravio.usercenter.repository.RealNameAuthRepository

class RealNameAuthViewModel(val repos: RealNameAuthRepository) : BaseViewModel(repos) {

    fun describeFaceVerify(certifyId: String?, success: (Any?) -> Unit, error: (ApiException) -> Unit) {
        // A null certifyId is still put into the map, as a null value, rather than left out.
        val map = hashMapOf<String, Any?>("certifyId" to certifyId)
        request<Any> {
            onBlock = { repos.describeFaceVerify(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun delAccount(code: String?, success: (Any?) -> Unit, error: (ApiException) -> Unit) {
        val map = hashMapOf<String, Any?>("vCode" to code)
        request<Any> {
            onBlock = { repos.delAccount(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getAccountInfo(success: (AccountAndSecurityDTO) -> Unit, error: (ApiException) -> Unit) {
        request<AccountAndSecurityDTO> {
            onBlock = { repos.getAccountInfo() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun idCardCheck(name: String, id: String?, success: (CheckFaceBean?) -> Unit, error: (ApiException) -> Unit) {
        // The id parameter goes out under the key cardNo, unencoded, unlike the certNo sent by
        // initFaceVerify.
        val map = hashMapOf<String, Any?>("name" to name, "cardNo" to id)
        request<CheckFaceBean> {
            onBlock = { repos.idCardCheck(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun initFaceVerify(name : String, cardNo :String, metaInfo :String, success: (AliFaceVerifyBean?) -> Unit, error: (ApiException) -> Unit) {
        // The card number is Base64-encoded from its UTF-8 bytes, so "12" is encoded from the
        // bytes 0x31 0x32. The name and metaInfo are sent unchanged.
        val base64sn = Base64Util.encode(cardNo.toByteArray(Charsets.UTF_8))
        val map = hashMapOf<String, Any?>("certName" to name, "certNo" to base64sn, "metaInfo" to metaInfo)
        request<AliFaceVerifyBean> {
            onBlock = { repos.initFaceVerify(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun isRealNameAuth(success: (RealNameAuthBean) -> Unit, error: (ApiException) -> Unit) {
        request<RealNameAuthBean> {
            onBlock = { repos.isRealNameAuth() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * The caller never learns whether leaving the room failed.
     */
    fun leaveRoom(map: Map<String, Any>) {
        request<Map<String, Any?>> {
            onBlock = { repos.leaveRoom(map) }
            // The response is ignored, and leaveRoomSuccess gets the same map that was sent.
            onSuccess = { leaveRoomSuccess(map) }
            onError = { }
        }
    }

    fun livePersonRecheck(token: String?, success: (Any?) -> Unit, error: (ApiException) -> Unit) {
        val map = hashMapOf<String, Any?>("token" to token)
        request<Any> {
            onBlock = { repos.livePersonRecheck(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun switchOp(map: Map<String, Any>, success: (Any?) -> Unit, error: (ApiException) -> Unit){
        request<Map<String, Any?>> {
            onBlock = { repos.switchOp(map) }
            onSuccess = { success(it) }
            // Failures pass through a SwitchOpError built around the caller's error callback
            // instead of calling that callback directly.
            onError = SwitchOpError(error)::invoke
        }
    }

    fun updateUserInfo(success: (UserInfo) -> Unit, error: (ApiException) -> Unit){
        request<UserInfo> {
            // uid and token are read from UserUtils while the request is being configured, before
            // onBlock runs, so the fetch uses the user stored at that moment.
            val uid = UserUtils.getUserInfo().uid
            val token = UserUtils.getUserInfo().token
            onBlock = { repos.getUserInfo(uid) }
            // A null stored token is handed on as an empty string, and UpdateUserInfoSuccess
            // receives it together with the caller's success callback.
            onSuccess = UpdateUserInfoSuccess(token.orEmpty(), success)::invoke
            onError = { error(it) }
        }
    }
}
