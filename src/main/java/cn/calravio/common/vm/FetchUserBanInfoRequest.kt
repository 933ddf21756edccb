/*
 * Defers the ban-info lookup: the returned suspend lambda asks the model's globalRepository about
 * uid only when invoked.
 */
package cn.calravio.common.vm

import cn.calravio.common.core.data.UserBanInfo
import cn.calravio.common.net.ApiResponse

internal fun fetchUserBanInfoRequest(
    model: GlobalViewModel,
    uid: String
): suspend () -> ApiResponse<UserBanInfo> = {
    model.globalRepository.fetchUserBanInfo(uid)
}
