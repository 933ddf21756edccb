/*
 * Passes a failed GuanMing list request's exception to the view model's apiError holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 单事件类：在 ViewModel 的流程中被调用执行
 */
internal class GuanMingListFailed(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(e: ApiException) {
        viewModel.apiError.value = e
    }
}
