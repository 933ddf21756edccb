/*
 * Queues a profile publish for each cached user, tagged with the uid and request session.
 */
package com.bralazo.chat.presenter

import com.solvimex.im.nim.data.room.entity.UserBean

/**
 * 逐个发布已缓存的用户资料
 */
internal fun fetchMissingUsersPublish(
    cachedUsers: Map<String, UserBean>,
    presenter: ConversationPresenter,
    currentUid: String,
    requestSession: Long
) {
    // Map keys are ignored, and an empty map queues nothing.
    cachedUsers.values.forEach { user ->
        presenter.queueProfilePublish(user, currentUid, requestSession)
    }
}
