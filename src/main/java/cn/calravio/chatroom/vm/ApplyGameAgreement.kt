/*
 * Puts a game agreement that has a status into getActivityGameAgreement as a map tagged isV2 = 2;
 * otherwise hands off to getOldActivityGameAgreement.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BannerMessage

import com.alibaba.fastjson.JSONObject

import android.text.TextUtils

internal suspend fun ChatViewModelAuction.applyGameAgreement(
    agreement: JSONObject?,
    map: Map<String, Any>?,
    bannerData: BannerMessage
) {
    // A null agreement or a missing or empty status both take the older path.
    if (TextUtils.isEmpty(agreement?.getString("status"))) {
        getOldActivityGameAgreement(map, bannerData)
    } else {
        getActivityGameAgreement.value = mutableMapOf(
            "gameAgreement" to agreement,
            "bannerData" to bannerData,
            "game" to (map?.get("game")),
            "isV2" to 2
        )
    }
}
