/*
 * Error hook for the QinYou category request: it drops the exception and reports null to the
 * optional callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import com.bralazo.chat.data.QinYouConfigResponse

class QinYouCategoryLError(private val callback: ((QinYouConfigResponse?) -> Unit)?) {
    operator fun invoke(e: ApiException) { callback?.invoke(null) }
}
