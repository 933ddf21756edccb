/*
 * Packs agreement, banner and game entry into one map for getActivityGameAgreement.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BannerMessage
import com.alibaba.fastjson.JSONObject

fun ChatViewModelAuction.showOldActivityGameAgreement(
    gameAgreement: JSONObject?,
    bannerData: BannerMessage?,
    map: Map<String, Any>?
) {
    // A null map or a missing "game" key gives a null "game" entry, and "isV2" is always 1.
    getActivityGameAgreement.value =
        mutableMapOf(
            "gameAgreement" to gameAgreement,
            "bannerData" to bannerData,
            "game" to map?.get("game"),
            "isV2" to 1,
        )
}
