/*
 * Empty start step for the apply request, declared without a ChatViewModel2 receiver.
 */
package cn.calravio.chatroom.vm

suspend fun getActivityGameAgreementApplyStart() {
}
