package cn.calravio.common.heartbeat

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.service.BaseService

/**
 * 心跳仓库
 *
 * 封装心跳发送的仓库层逻辑。
 * 通过 BaseService 发送 keepBeat 请求。
 */
class HeartbeatRepository(private val service: BaseService) : BaseRepository() {

    /**
     * 发送心跳包。
     *
     * @param params 心跳参数 Map
     * @return API 响应包装
     */
    suspend fun keepBeat(params: HashMap<String, Any>): ApiResponse<Any?> = service.keepBeat(params)
}
