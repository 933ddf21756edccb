/*
 * Wraps two repository calls in the base class's request builder, routing each call's result to
 * the caller's success lambda or its ApiException to the error lambda.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.DaShenBeanDTO
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException

import com.bralazo.chat.data.MasterRatingInfoBean
import com.bralazo.chat.repository.MasterRatingRepository

class MasterRatingViewModel(val masterRep: MasterRatingRepository) : BaseViewModel(masterRep) {
    fun getBuddyScoreInfo(success: (MasterRatingInfoBean) -> Unit, error: (ApiException) -> Unit) {
        request<MasterRatingInfoBean> {
            onBlock = { masterRep.getBuddyScoreInfo() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getDashen(uid: String?, success: (DaShenBeanDTO) -> Unit, error: (ApiException) -> Unit) {
        // A null uid is still stored under the "_uid" key, so the map always has one entry when it
        // reaches the repository.
        val map = HashMap<String, Any?>()
        map["_uid"] = uid
        request<DaShenBeanDTO> {
            onBlock = { masterRep.getDashen(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }
}
