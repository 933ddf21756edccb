/*
 * Requests the user's social number info through rep and returns the ApiResponse as is, without
 * unwrapping it.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.UserSocialNumInfoBean

/**
 * 获取用户社交号码信息网络请求
 * @receiver MineViewModel
 */
suspend fun MineViewModel.getSocialNumInfoRequest(): ApiResponse<UserSocialNumInfoBean> {
    return rep.getSocialNumInfo()
}
