/*
 * Declares Retrofit suspend endpoints under /activity/bag: a record query paged by pageToken and
 * filterable by bagGiftId, and a parameterless rank query, each returning an ApiResponse wrapper.
 */
package cn.calravio.chatroom.api

import cn.calravio.chatroom.entity.FukubukuroListDTO
import cn.calravio.chatroom.entity.FukubukuroRecordDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import retrofit2.http.GET
import retrofit2.http.Query

interface FukubukuroService:BaseService {

    @GET("/activity/bag/records")
    suspend fun getFukubukuroRecords(@Query("pageToken") pageToken: String?, @Query("bagGiftId") bagGiftId: String?):ApiResponse<FukubukuroRecordDTO>


    @GET("/activity/bag/rank")
    suspend fun getFukubukuroRanks():ApiResponse<FukubukuroListDTO>

}
