/*
 * Does nothing when called: it takes no input and returns nothing.
 */
package cn.calravio.chatroom.vm

fun roomVipInfoDone() {}
