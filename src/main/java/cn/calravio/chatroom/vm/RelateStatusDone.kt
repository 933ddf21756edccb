/*
 * Declares a top-level function that takes no arguments and does nothing when called.
 */
package cn.calravio.chatroom.vm

fun relateStatusDone() {
}
