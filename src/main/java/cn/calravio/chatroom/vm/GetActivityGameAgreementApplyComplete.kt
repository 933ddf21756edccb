/*
 * Signals completion by setting getActivityGameAgreementApplyComplete to a new Any(), which
 * carries no data.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModelAuction.getActivityGameAgreementApplyComplete() {
    getActivityGameAgreementApplyComplete.value = Any()
}
