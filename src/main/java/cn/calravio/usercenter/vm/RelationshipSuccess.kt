package cn.calravio.usercenter.vm

import android.text.TextUtils
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

/**
 * Caches the remark for [taUid] when one is returned, then passes the result on.
 */
internal class RelationshipSuccess(private val taUid: String, private val success: ((FollowStausBean) -> Unit)) : suspend (FollowStausBean) -> Unit {
    override suspend fun invoke(bean: FollowStausBean) {
        // Null or empty remarks are skipped, so any stored remark stays; the callback still runs
        // either way.
        if (!TextUtils.isEmpty(bean.remark)) {
            MmkvHelper.put(UserUtils.getRemarkKey(taUid), bean.remark)
        }
        success.invoke(bean)
    }
}
