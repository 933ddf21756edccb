/*
 * Applies returned user info by stamping the current master flag onto it, storing it through
 * UserUtils with a token, then handing it to the caller.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.utils.UserUtils

internal class UpdateUserInfoSuccess(
    private val token: String,
    private val success: (UserInfo) -> Unit,
) {
    suspend operator fun invoke(info: UserInfo) {
        // Set before storing so the saved info carries the flag.
        info.isMaster = UserUtils.isMaster()
        UserUtils.updateUserInfo(info, token)
        success.invoke(info)
    }
}

/**
 * 更新用户信息成功处理
 */
private class UserInfoEditViewModelUpdateUserInfoSuccess(
    private val photos: MutableList<UserPhotoBean>,
    private val success: (UesrInfoBean) -> Unit
) {
    operator fun invoke(bean: UesrInfoBean) {
        // When userInfo is null these assignments are skipped; otherwise its photos become the
        // list captured at construction.
        bean.userInfo?.photos = photos
        bean.userInfo?.isMaster = UserUtils.isMaster()
        UserUtils.updateUserInfo(bean.userInfo, UserUtils.getToken())
        success(bean)
    }
}
