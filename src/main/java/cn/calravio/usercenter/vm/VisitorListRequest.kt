/*
 * Captures the view model and optional updateTime as a suspending supplier of the visitor list
 * response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.VisitorDTOBean

/**
 * 用户来访列表请求
 */
internal class VisitorListRequest(
    private val viewModel: UserCircleRecordViewModel,
    private val updateTime: String?
) :
    suspend () -> ApiResponse<VisitorDTOBean> {
    override suspend fun invoke(): ApiResponse<VisitorDTOBean> {
        // Passes updateTime on as given, null included.
        return viewModel.resp.getVisitorList(updateTime)
    }
}
