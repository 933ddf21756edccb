package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.UserUtils

internal class UpdateUserInfoSuccess(
    private val token: String,
    private val success: (UserInfo) -> Unit,
) {
    suspend operator fun invoke(info: UserInfo) {
        // Master flag comes from local state and is stored before the callback runs.
        info.master = UserUtils.isMaster()
        UserUtils.updateUserInfo(info, token)
        success.invoke(info)
    }
}
