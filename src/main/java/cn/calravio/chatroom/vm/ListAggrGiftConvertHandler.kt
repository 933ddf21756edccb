/*
 * Acts as the callback that turns a fetched GiftEntityV2 into the view model's gift entity,
 * combining it with the category list from the config response. If the conversion throws, the
 * error is logged and reported, and a fallback entity is published instead.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntityV2
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppUtils

import com.bralazo.chat.data.QinYouConfigResponse

class ListAggrGiftConvertHandler(
    private val viewModel: ChatViewModel,
    private val giftEntityV2: GiftEntityV2
) : (QinYouConfigResponse?) -> Unit {
    override fun invoke(response: QinYouConfigResponse?) {
        try {
            // A null response gives a null category, which is still passed to the conversion.
            val qinYouCategory = response?.qinYouCategoryL
            viewModel.giftEntity.value =
                viewModel.convertGiftEntityV2ToGiftEntity(giftEntityV2, qinYouCategory)
        } catch (e: Exception) {
            AliLogService2.addCustomDataLog(
                LogCodes.GIFT_PANE, hashMapOf(
                    "type" to "convertGiftEntityV2ToGiftEntity_exception",
                    "error" to (e.message ?: "unknown"),
                    "inputSize" to (giftEntityV2.l?.size ?: 0).toString()
                )
            )
            AppUtils.postCatchedException(e)
            viewModel.giftEntity.value = viewModel.fallbackGiftEntity(giftEntityV2)
        }
    }
}
