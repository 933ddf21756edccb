/*
 * Hands the category configuration to an optional success lambda, then stores the whole response
 * as JSON in MMKV if its category list is not empty.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import com.bralazo.chat.data.QinYouConfigResponse
import kotlin.Unit

class GetQinYouCategoryLSuccess(private val success: ((data: QinYouConfigResponse?) -> Unit)?) {
    suspend operator fun invoke(qinYouConfigResponse: QinYouConfigResponse?) {
        // The callback runs before the cache step, so it fires even when the list check skips
        // saving.
        success?.invoke(qinYouConfigResponse)
        // 分类列表不为空时缓存到本地
        if (!AppStringUtils.isCollectionEmpty(qinYouConfigResponse?.qinYouCategoryL)) {
            val data = GsonUtils.objToJsonString(qinYouConfigResponse)
            MmkvHelper.put(" qinYouCategoryL", data)
        }
    }
}
