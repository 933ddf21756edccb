/*
 * Has an empty body, so calling it changes no state and returns at once.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModelAuction.emptyGiftSynthesisV2Step() {}
