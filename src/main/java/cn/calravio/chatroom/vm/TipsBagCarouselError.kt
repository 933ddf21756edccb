package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Carousel failures never reach apiError, so observers keep the previous banner list.
 */
fun ChatViewModelAuction.ignoreTipsBagCarouselError(e: ApiException) {
    // ignore carousel fetch errors
}
