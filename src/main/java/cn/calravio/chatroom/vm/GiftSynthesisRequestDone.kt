/*
 * Completion step for the synthesis request; its empty body does nothing.
 */
package cn.calravio.chatroom.vm

suspend fun giftSynthesisRequestDone(){}
