/*
 * Supplies the suspend request block that fetches the QinYou category config from chatRes with an
 * empty parameter map.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.bralazo.chat.data.QinYouConfigResponse

class QinYouCategoryLBlock(private val model: ChatViewModel) {
    suspend operator fun invoke(): ApiResponse<QinYouConfigResponse> =
        model.chatRes.getQinYouCategoryL(HashMap())
}
