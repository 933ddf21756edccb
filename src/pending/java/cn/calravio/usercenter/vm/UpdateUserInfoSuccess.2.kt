package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.utils.UserUtils

/**
 * 更新用户信息成功处理
 */
private class UpdateUserInfoSuccess(
    private val photos: MutableList<UserPhotoBean>,
    private val success: (UesrInfoBean) -> Unit
) {
    /**
     * The response's photos are replaced with the local list and the master flag is re-read, both
     * before the info is stored.
     */
    operator fun invoke(bean: UesrInfoBean) {
        bean.userInfo?.photos = photos
        bean.userInfo?.master = UserUtils.isMaster()
        // The current token is passed back so the stored session keeps it.
        UserUtils.updateUserInfo(bean.userInfo, UserUtils.token)
        success(bean)
    }
}
