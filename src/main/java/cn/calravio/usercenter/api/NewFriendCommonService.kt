/*
 * Fetches the list of newly registered users to recommend, through one Retrofit suspend GET.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.NewFriendrRecommendDTO

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Kotlin parameter updateTime is sent as the registerTime query, and a null value drops it
 * from the URL.
 */
interface NewFriendCommonService: BaseService {
    /**
     * 获取新用户推荐列表
     */
    @GET("/user/getNewlyRegisteredUserList")
    suspend fun getNewlyRegisteredUserList(@Query("registerTime") updateTime: String?): ApiResponse<NewFriendrRecommendDTO>

}
