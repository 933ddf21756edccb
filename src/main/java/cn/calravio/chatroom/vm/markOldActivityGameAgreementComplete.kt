/*
 * Sets getActivityGameAgreementComplete to a new Any, so each call stores a distinct object.
 */
package cn.calravio.chatroom.vm

fun ChatViewModelAuction.markOldActivityGameAgreementComplete() {
    getActivityGameAgreementComplete.value = Any()
}
