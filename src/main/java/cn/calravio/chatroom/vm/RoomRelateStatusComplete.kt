/*
 * Does nothing and returns Unit, so this completion step has no effect.
 */
package cn.calravio.chatroom.vm

internal fun roomRelateStatusComplete() = Unit
