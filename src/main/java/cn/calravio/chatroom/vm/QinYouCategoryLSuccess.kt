/*
 * Success hook for the QinYou category request. It hands the response to the optional callback,
 * then saves it as JSON in MMKV when its category list is not empty.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import com.bralazo.chat.data.QinYouConfigResponse

class QinYouCategoryLSuccess(
    private val callback: ((QinYouConfigResponse?) -> Unit)?,
    private val request: RequestHandler<QinYouConfigResponse>
) {
    operator fun invoke(response: QinYouConfigResponse?) {
        // The callback runs before any caching, so it gets the response even when nothing is
        // stored, including a null one.
        callback?.invoke(response)
        // Cache only when categories were returned
        if (!AppStringUtils.isCollectionEmpty(response?.qinYouCategoryL)) {
            response?.let { MmkvHelper.put(" qinYouCategoryL", GsonUtils.objToJsonString(it)) }
        }
    }
}
