/*
 * Fetches the latest official announcement and the system message list from /notice paths, as
 * Retrofit suspend calls.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.OfficialAnnouncementDTO
import cn.calravio.usercenter.data.SystemMessageDTO

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * getSystemMessage takes a nullable updateTime that Retrofit leaves out of the URL when null;
 * getOfficalAnnouncement takes no parameters.
 */
interface OfficialAnnouncementService: BaseService {

    /**
     * 获取最新官方公告
     */

    @GET("/notice/getAnnouncement")
    suspend fun getOfficalAnnouncement(): ApiResponse<OfficialAnnouncementDTO>


    /**
     * 获取系统消息列表
     */

    @GET("/notice/getNotice")
    suspend fun getSystemMessage(
        @Query("updateTime") updateTime: String?
    ): ApiResponse<SystemMessageDTO>


}
