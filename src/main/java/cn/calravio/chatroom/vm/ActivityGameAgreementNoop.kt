/*
 * Defines a suspend function that does nothing and returns Unit; it never suspends.
 */
package cn.calravio.chatroom.vm

internal suspend fun noopActivityGameAgreement() = Unit
