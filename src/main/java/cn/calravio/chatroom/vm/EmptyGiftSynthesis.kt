/*
 * Suspending no-op that returns Unit at once and does no work.
 */
package cn.calravio.chatroom.vm

internal suspend fun emptyGiftSynthesis() = Unit
