/*
 * Forwards to chatRes.giftSwitch() and returns its result, with the type inferred from it.
 */
package cn.calravio.chatroom.vm

suspend fun ChatGameViewModel.requestGiftSwitch() = chatRes.giftSwitch()
