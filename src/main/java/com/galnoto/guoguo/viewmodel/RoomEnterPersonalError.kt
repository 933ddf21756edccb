/*
 * Stores the exception from a failed personal room-entry request in the model's
 * getRoomEnterPersonalError holder.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

class RoomEnterPersonalError(private val model: RecommendViewModel) : OnRequestError {

    override fun invoke(apiException: ApiException) {
        model.getRoomEnterPersonalError?.value = apiException
    }

}
