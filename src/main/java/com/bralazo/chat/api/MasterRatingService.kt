/*
 * Declares one suspend Retrofit GET call that takes no arguments and returns score info wrapped in
 * ApiResponse.
 */
package com.bralazo.chat.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import com.bralazo.chat.data.MasterRatingInfoBean
import retrofit2.http.GET

interface MasterRatingService : BaseService {

    //获取大神评分
    @GET("/gameBuddy/getBuddyScoreInfo")
    suspend fun getBuddyScoreInfo(): ApiResponse<MasterRatingInfoBean>
}
