/*
 * A suspend no-op for an agreement-apply step that does nothing.
 */
package cn.calravio.chatroom.vm

suspend fun emptyActivityGameAgreementApplyCallback() {
}
