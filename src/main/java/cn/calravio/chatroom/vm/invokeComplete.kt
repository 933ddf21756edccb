/*
 * Runs the supplied completion callback once, at the moment of the call, and returns its result.
 */
package cn.calravio.chatroom.vm

internal inline fun invokeComplete(complete: () -> Unit) = complete.invoke()
