/*
 * On success, stores a non-empty remark in MMKV under UserUtils.getRemarkKey(taUid), then hands
 * the bean to the success callback.
 */
package cn.calravio.usercenter.vm

import android.text.TextUtils
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

/**
 * 请求成功逻辑处理
 */
internal class RelationshipSuccessHandler(private val taUid: String,
                                         private val success: (FollowStausBean) -> Unit) {
    suspend operator fun invoke(bean: FollowStausBean) {
        // A null or empty remark skips the write, so any remark already stored under that key
        // stays.
        if (!TextUtils.isEmpty(bean.remark)){
            MmkvHelper.put(UserUtils.getRemarkKey(taUid),bean.remark)
        }
        success(bean)
    }
}
