/*
 * Wraps a UserBanInfo success callback in a suspend lambda that passes the info on unchanged.
 */
package cn.calravio.common.vm

import cn.calravio.common.core.data.UserBanInfo

internal fun fetchUserBanInfoSuccess(
    success: (UserBanInfo) -> Unit
): suspend (UserBanInfo) -> Unit = { info: UserBanInfo ->
    success(info)
}
