/*
 * Persists the last selected message-center tab for each account in MMKV, keyed by a prefix plus
 * the uid, and ignores blank uids.
 */
package com.bralazo.chat.fragment

import cn.calravio.common.utils.MmkvHelper

internal object MessageTabStore {
    private const val KEY_PREFIX = "message_center_last_tab_"

    fun load(accountUid: String): Int {
        if (accountUid.isBlank()) return MessageCenterFragment.MESSAGE_PAGE
        // A missing key reads as MESSAGE_PAGE, and stored values are clamped into 0..1.
        return MmkvHelper.getInt(
            KEY_PREFIX + accountUid,
            MessageCenterFragment.MESSAGE_PAGE
        ).coerceIn(MessageCenterFragment.MESSAGE_PAGE, MessageCenterFragment.FRIEND_PAGE)
    }

    fun save(accountUid: String, page: Int) {
        if (accountUid.isBlank()) return
        MmkvHelper.put(
            KEY_PREFIX + accountUid,
            page
        )
    }
}
