/*
 * Runs the supplied complete callback once, with no arguments or other work.
 */
package cn.calravio.chatroom.vm

internal fun roomListComplete(complete: () -> Unit) = complete()
