/*
 * Queues one fetched user's profile for publishing through the same presenter call used for cached
 * users.
 */
package com.bralazo.chat.presenter

import com.solvimex.im.nim.data.room.entity.UserBean

/**
 * 发布单个拉取到的用户资料
 */
internal fun publishMissingUser(
    presenter: ConversationPresenter,
    user: UserBean,
    currentUid: String,
    requestSession: Long
) {
    presenter.queueProfilePublish(user, currentUid, requestSession)
}
