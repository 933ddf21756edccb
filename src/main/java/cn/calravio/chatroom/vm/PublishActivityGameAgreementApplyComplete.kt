/*
 * Marks agreement-apply completion by storing a new, distinct Any instance.
 */
package cn.calravio.chatroom.vm

suspend fun ChatGameViewModel.publishActivityGameAgreementApplyComplete() {
    this.getActivityGameAgreementApplyComplete.value = Any()
}
