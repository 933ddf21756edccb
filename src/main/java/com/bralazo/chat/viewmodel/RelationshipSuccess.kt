/*
 * Caches a non-empty remark locally, then passes the bean to the success callback.
 */
package com.bralazo.chat.viewmodel

import android.text.TextUtils

import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

/**
 * 保存备注后回调
 */
internal fun ConversationViewModel.onRelationshipSuccess(bean: FollowStausBean, taUid: String, success: (FollowStausBean) -> Unit) {
    // A null or empty remark skips the write, so any cached remark stays in place.
    if (!TextUtils.isEmpty(bean.remark))
        MmkvHelper.put(UserUtils.getRemarkKey(taUid), bean.remark)
    success(bean)
}
