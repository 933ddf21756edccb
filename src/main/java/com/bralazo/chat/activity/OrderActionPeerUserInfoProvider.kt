package com.bralazo.chat.activity

import cn.calravio.common.core.data.UserInfo

/**
 * Resolves the peer user info for order actions: the already-loaded peer profile when
 * available, otherwise a minimal one built from the conversation's uid, nickname and avatar.
 */
internal class OrderActionPeerUserInfoProvider(
    private val activity: ChatActivity,
) : () -> UserInfo? {
    /**
     * This never returns null despite its type. The fallback holds only uid, name and avatar.
     */
    override fun invoke(): UserInfo? =
        activity.peerUserInfo ?: UserInfo(
            uid = activity.uid,
            name = activity.nickName,
            avatar = activity.avatarUrl,
        )
}
