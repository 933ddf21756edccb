/*
 * Calls the model's chatRes getHomeActivityBanner with the map given at construction and returns
 * its result.
 */
package cn.calravio.chatroom.vm

internal class HomeActivityBannerRequest(private val model: ChatViewModel2, private val map: Map<String, Any>) {
    suspend operator fun invoke() = model.chatRes.getHomeActivityBanner(
        map
    )

}
