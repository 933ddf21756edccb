/*
 * Routes a failed MyWeaDecorate load's ApiException to the view model's apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun onMyWeaDecorateFailed(viewModel: ChatViewModel2, e: ApiException) {
    viewModel.apiError.value = e
}
