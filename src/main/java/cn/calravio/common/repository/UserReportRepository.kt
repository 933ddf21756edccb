/*
 * Forwards a report request map to BaseService.report and returns its ApiResponse unchanged,
 * without adding or checking any fields.
 */
package cn.calravio.common.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.service.BaseService

class UserReportRepository(val service: BaseService) : BaseRepository() {

    /**
     * 投诉
     */
    suspend fun report(mutableMap: Map<String, Any?>): ApiResponse<Map<String, Any?>> = service.report(mutableMap)
}
