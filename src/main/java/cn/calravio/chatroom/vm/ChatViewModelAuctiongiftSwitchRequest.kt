/*
 * Calls chatRes.giftSwitch with no parameters and returns its result to the caller.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModelAuction.giftSwitchRequest() = chatRes.giftSwitch()
