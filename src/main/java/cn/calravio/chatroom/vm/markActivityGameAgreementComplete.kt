/*
 * Signals completion by assigning a new, data-less Any to the complete holder.
 */
package cn.calravio.chatroom.vm

internal fun markActivityGameAgreementComplete(viewModel: ChatViewModel2) {
    viewModel.getActivityGameAgreementComplete.value = Any()
}
