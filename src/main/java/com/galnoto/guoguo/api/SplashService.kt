package com.galnoto.guoguo.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import com.galnoto.guoguo.entity.AppSwitchEntity
import retrofit2.http.GET

interface SplashService : BaseService {
    /**
     * The payload is typed Any, so no body shape is assumed for this call.
     */
    @GET("/user/start")
    suspend fun appStart(): ApiResponse<Any>

    @GET("/user/getSwitchAndVersion")
    suspend fun getSwitchAndVersion(): ApiResponse<AppSwitchEntity>
}
