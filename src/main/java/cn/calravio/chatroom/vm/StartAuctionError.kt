/*
 * Reports a failed auction start by showing the exception's error message in a toast.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

fun ChatViewModelAuction.startAuctionError(e:ApiException) {
    ToastUtils.show(e.errorMessage)
}
