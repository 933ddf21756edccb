/*
 * On a failed status request, still shows the user card with its roomInfo left unchanged.
 */
package com.bralazo.chat.activity

import cn.calravio.common.net.exception.ApiException
import com.bralazo.chat.data.UserCardBean

/**
 * 获取在线状态失败时仍然展示用户卡片。
 */
class UserCardErrorCallback(
    private val activity: ChatActivity,
    private val userCard: UserCardBean
) : Function1<ApiException, Unit> {

    override fun invoke(apiException: ApiException) {
        activity.setupUserCard(userCard)
    }
}
