/*
 * An empty suspend function, so calling it does nothing and returns at once.
 */
package cn.calravio.chatroom.vm

internal suspend fun roomVipInfoStart() {}
