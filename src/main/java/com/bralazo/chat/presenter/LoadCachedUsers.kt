/*
 * Maps each conversation to its peer's user id and looks all those users up in cached storage for
 * the account in one batch call.
 */
package com.bralazo.chat.presenter

import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.utils.UserCacheManager

internal fun ConversationPresenter.loadCachedUsers(
    baseList: List<UkiConversation>,
    accountUid: String
): Map<String, UserBean> {
    val peerIds = baseList.map { getOtherUserId(it.imConversation, accountUid) }
    return UserCacheManager.getDbUsersByPeerUids(peerIds, accountUid)
}
