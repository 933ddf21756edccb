/*
 * Marks the apply request finished by assigning a new, distinct object to
 * getActivityGameAgreementApplyComplete.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModel2.getActivityGameAgreementApplyDone() {
    getActivityGameAgreementApplyComplete.value = Any()
}
