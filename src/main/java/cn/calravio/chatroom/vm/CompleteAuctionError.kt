/*
 * Shows the error message of a failed auction-completion call as a toast, and keeps no state.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

class CompleteAuctionError() {

    suspend operator fun invoke(e: ApiException) {
        ToastUtils.show(e.errorMessage)
    }

}
