/*
 * Merges photos and master status into the updated profile, passes it with the current token to
 * UserUtils.updateUserInfo, then reports success.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.utils.UserUtils

fun onUserInfoUpdated(userInfo: UesrInfoBean, photos: List<UserPhotoBean>, success: (UesrInfoBean) -> Unit) {
    // When the nested userInfo is null, both assignments are skipped, but the UserUtils update and
    // the success callback still run.
    userInfo.userInfo?.photos = photos.toMutableList()
    userInfo.userInfo?.isMaster = UserUtils.isMaster()
    UserUtils.updateUserInfo(userInfo.userInfo, UserUtils.getToken())
    success(userInfo)
}
