/*
 * Suspends until reps.getUserInfo(uid) completes, returning its response unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

suspend fun UserInfoEditViewModel.fetchUserInfo(uid: String): ApiResponse<UserInfo> = reps.getUserInfo(uid)
