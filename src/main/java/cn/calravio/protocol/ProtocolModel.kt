/*
 * Queries agreement status through the repository and exposes the outcome as LiveData. Each of the
 * two request methods builds a parameter map and runs the repository call through the inherited
 * request helper. On success it posts a map pairing the JSON response with a fixed isV2 value of
 * 2. On error it posts the ApiException to a separate error LiveData, so observers watch both
 * streams.
 */
package cn.calravio.protocol

import androidx.lifecycle.MutableLiveData
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject

class ProtocolModel(val protocolRes: ProtocolResitory) :
    BaseViewModel(protocolRes) {

    /**
     * Observers read the result by the keys gameAgreement and isV2.
     */
    val agreementStatus =
        MutableLiveData<MutableMap<String, Any?>>()
    val agreementStatusError = MutableLiveData<ApiException>()

    fun getProtocolStatus(
        scene: String
    ) {
        val map = HashMap<String, Any>()
        map["scene"] = scene
        request<JSONObject> {
            onBlock = {
                protocolRes.getProtocolStatus(map)
            }
            onStart = {}
            onComplete = {}
            onSuccess = {
                agreementStatus.value = mutableMapOf("gameAgreement" to it, "isV2" to 2)
            }
            onError = {
                agreementStatusError.value = it
            }
        }

    }

    val agreementSignStatus =
        MutableLiveData<MutableMap<String, Any?>>()
    val agreementSignStatusError = MutableLiveData<ApiException>()

    fun getSignStatus() {
        val map = HashMap<String, Any>()
        // The uid read at call time is the only parameter sent.
        map["uid"] = UserUtils.getUserInfo().uid
        request<JSONObject> {
            onBlock = {
                protocolRes.getSignStatus(map)
            }
            onStart = {}
            onComplete = {}
            onSuccess = {
                agreementSignStatus.value = mutableMapOf("gameAgreement" to it, "isV2" to 2)
            }
            onError = {
                agreementSignStatusError.value = it
            }
        }
    }

}
