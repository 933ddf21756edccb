/*
 * Fetches tipsBag carousel data through chatRes, returning a TipsBagBanner response whose list
 * onTipsBagBanner publishes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.common.net.ApiResponse

// 请求 tipsBag 轮播接口
suspend fun ChatViewModel2.requestTipsBagCarousel(): ApiResponse<TipsBagBanner> {
    return chatRes.tipsBagCarousel()
}
