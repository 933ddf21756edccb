/*
 * Saves a non-empty remark from the bean in MMKV under a key built from taUid, then hands the bean
 * to the success callback.
 */
package com.bralazo.chat.view.viewholder

import android.text.TextUtils

import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

fun handleRelationshipSuccess(
    bean: FollowStausBean,
    taUid: String,
    success: (FollowStausBean) -> Unit
) {
    // Cache the remark for this user locally
    if (!TextUtils.isEmpty(bean.remark)) {
        MmkvHelper.put(UserUtils.getRemarkKey(taUid), bean.remark)
    }
    // Runs either way; a null or empty remark leaves any earlier stored value for taUid untouched.
    success(bean)
}
