/*
 * Asks the view model's repository for the top room ranking with no request parameters, returning
 * its response as-is.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

import com.galnoto.guoguo.entity.RoomEntity

suspend fun roomRankTopRequest(model: HappyV2ViewModel): ApiResponse<RoomEntity> {
    return model.happyV2Repository.roomRankTop()
}
