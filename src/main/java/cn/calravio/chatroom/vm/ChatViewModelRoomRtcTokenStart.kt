/*
 * Start hook for RTC token requests; its body does nothing.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModel.roomRtcTokenStart() {
}
