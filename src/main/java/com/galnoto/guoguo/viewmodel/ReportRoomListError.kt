/*
 * Hands the ApiException unchanged to the view model's getRoomListError.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

suspend fun reportRoomListError(model: RecommendViewModel, e: ApiException) {
    model.getRoomListError.setValue(e)
}
