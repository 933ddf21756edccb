/*
 * Hands the UserSocialNumInfoBean to the success callback unchanged and stores nothing on the view
 * model.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.UserSocialNumInfoBean

/**
 * 获取用户社交号码信息成功
 * @receiver MineViewModel
 */
suspend fun MineViewModel.getSocialNumInfoSuccess(bean: UserSocialNumInfoBean, success: (UserSocialNumInfoBean) -> Unit) {
    success(bean)
}
