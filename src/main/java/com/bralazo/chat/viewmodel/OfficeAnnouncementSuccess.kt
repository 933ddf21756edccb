/*
 * Hands a fetched OfficialAnnouncementBean unchanged to the caller's success callback, with no
 * processing.
 */
package com.bralazo.chat.viewmodel

import com.bralazo.chat.data.OfficialAnnouncementBean

/**
 * 官方公告获取成功
 */
internal fun ConversationViewModel.onOfficeAnnouncementSuccess(
    bean: OfficialAnnouncementBean,
    success: (OfficialAnnouncementBean) -> Unit
) {
    success(bean) // 回调
}
