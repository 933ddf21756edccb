package cn.calravio.chatroom.vm

import android.text.TextUtils
import cn.calravio.chatroom.entity.BannerMessage
import com.alibaba.fastjson.JSONObject

/**
 * A null msg also has an empty status, so it takes the fallback path too.
 */
suspend fun ChatViewModel2.getActivityGameAgreementSuccess(msg: JSONObject?, config: Map<String, Any>?, bannerActivityInfo: BannerMessage) {
    // No status in the response: fall back to the old agreement endpoint
    if (TextUtils.isEmpty(msg?.getString("status"))) {
        getOldActivityGameAgreement(config, bannerActivityInfo)
    } else {
        // Observers get the raw response, the banner and the config's "game" value, with "isV2"
        // set to 2.
        getActivityGameAgreement.value = mutableMapOf("gameAgreement" to msg, "bannerData" to bannerActivityInfo, "game" to config?.get("game"), "isV2" to 2)
    }
}
