package com.bralazo.chat.presenter

import cn.calravio.common.core.data.UserInfo

/**
 * 根据 peer 获取用户信息；ViewModel 不存在时返回 null
 */
internal suspend fun fetchUserInfo(
    presenter: ConversationPresenter,
    peer: String
): UserInfo? =
    presenter.mConversationViewModel?.getUserInfoSuspend(peer)
