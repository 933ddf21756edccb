/*
 * Receives a banner request failure without recording the exception anywhere in the view model.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModelAuction.onHomeActivityBannerFailed(e: ApiException) { }
