package com.galnoto.guoguo.repository

import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.entity.ContentEntity
import com.galnoto.guoguo.api.SplashService
import com.galnoto.guoguo.entity.AppSwitchEntity

/**
 * Thin pass-through to SplashService. The only logic is choosing the backend endpoint.
 */
class SplashRepository(val service: SplashService) : BaseRepository() {
    //预启动接口
    suspend fun appStart(): ApiResponse<Any> {
       return service.appStart()
    }

    //获取ip对应的服务
    suspend fun getBackend(): ApiResponse<Map<String, Any>> {
        // Checked on every call, not cached. The pre-server environment uses getBackend and every
        // other environment uses getTestBackend.
        return if(ServerEnvManager.isPreServer())
            service.getBackend()
        else
            service.getTestBackend()
    }

    //获取请求状态和版本信息
    suspend fun getSwitchAndVersion(): ApiResponse<AppSwitchEntity> {
        return service.getSwitchAndVersion()
    }

    //首页文章和公告
    suspend fun fetchContent(): ApiResponse<ContentEntity> {
        // deviceType is fixed to "android". Callers cannot override it.
        return service.fetchContent(hashMapOf("deviceType" to "android"))
    }

    //埋点接口
    suspend fun reportAction(map: HashMap<String, Any>): ApiResponse<Any> {
        return service.reportAction(map)
    }
}
