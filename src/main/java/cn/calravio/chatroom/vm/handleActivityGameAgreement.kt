/*
 * Routes a fetched activity game agreement. Without a status it falls back to the older agreement
 * lookup. Otherwise it publishes the agreement, banner and game together.
 */
package cn.calravio.chatroom.vm

import android.text.TextUtils
import cn.calravio.chatroom.entity.BannerMessage
import com.alibaba.fastjson.JSONObject

/** 活动游戏协议成功处理 */
fun ChatViewModel.handleActivityGameAgreement(
    gameAgreement: JSONObject?,
    map: Map<String, Any>?,
    bannerData: BannerMessage?
) {
    // A null agreement, or a missing or empty status, takes the older lookup path.
    if (TextUtils.isEmpty(gameAgreement?.getString("status"))) {
        getOldActivityGameAgreement(map, bannerData)
    } else {
        // A new map is built on each call, and isV2 is always 2 on this path.
        getActivityGameAgreement.value = mutableMapOf<String,Any?>(
            "gameAgreement" to gameAgreement,
            "bannerData" to bannerData,
            "game" to map?.get("game"),
            "isV2" to 2
        )
    }
}
