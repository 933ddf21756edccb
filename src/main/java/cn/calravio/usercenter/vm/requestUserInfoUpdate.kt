/*
 * Submits the edited avatar, name, birth, city and slogan to reps.updateUserInfo and returns its
 * response unchanged; birth may be null.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.net.ApiResponse

suspend fun UserInfoEditViewModel.requestUserInfoUpdate(
    avatar: String,
    name: String,
    birth: Long?,
    city: String,
    slogan: String
): ApiResponse<UesrInfoBean?> = reps.updateUserInfo(avatar, name, birth, city, slogan)
