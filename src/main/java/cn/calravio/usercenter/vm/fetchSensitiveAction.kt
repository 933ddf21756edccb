/*
 * Delegates to viewModel.rep.getSensitiveAction and returns its response as is, with no checking.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.SensitiveActionEntity

internal suspend fun fetchSensitiveAction(viewModel: UserViewModel): ApiResponse<SensitiveActionEntity> {
    return viewModel.rep.getSensitiveAction()
}
