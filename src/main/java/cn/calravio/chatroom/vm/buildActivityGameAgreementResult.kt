/*
 * Packs the agreement response, banner and requested game into one map and assigns it to the view
 * model's agreement result holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BannerMessage
import com.alibaba.fastjson.JSONObject

internal fun buildActivityGameAgreementResult(
    viewModel: ChatViewModel2,
    gameAgreement: JSONObject?,
    bannerData: BannerMessage,
    originalParams: Map<String, @JvmSuppressWildcards Any?>?,
) {
    // Null params leave game null, and isV2 is always 1.
    viewModel.getActivityGameAgreement.value = mutableMapOf(
        "gameAgreement" to gameAgreement,
        "bannerData" to bannerData,
        "game" to originalParams?.get("game"),
        "isV2" to 1,
    )
}
