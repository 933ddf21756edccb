/*
 * Publishes a loaded game agreement as one map that bundles the response, the banner, the
 * request's game entry and an isV2 flag.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BannerMessage

import com.alibaba.fastjson.JSONObject

internal fun interface ActivityGameAgreementLoaded {
    suspend operator fun invoke(data: JSONObject?)
}

internal class ModelActivityGameAgreementLoaded(
    private val model: ChatViewModel,
    private val bannerData: BannerMessage,
    private val map: Map<String, Any>?,
) : ActivityGameAgreementLoaded {
    override suspend fun invoke(data: JSONObject?) {
        model.getActivityGameAgreement.value = mutableMapOf<String, Any?>().apply {
            this["gameAgreement"] = data
            this["bannerData"] = bannerData
            // A null map or a missing key stores null under game; the key is not left out.
            this["game"] = map?.get("game")
            this["isV2"] = 1
        }
    }
}
