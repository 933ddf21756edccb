/*
 * A suspend function that does no work and just returns Unit.
 */
package cn.calravio.chatroom.vm

private suspend fun roomRtcTokenNoop() = Unit
