/*
 * Runs the supplied start callback once, at the moment of the call, and returns its result.
 */
package cn.calravio.chatroom.vm

internal inline fun invokeStart(start: () -> Unit) = start.invoke()
