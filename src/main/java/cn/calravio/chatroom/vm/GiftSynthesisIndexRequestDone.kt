/*
 * Completion step for the index request; its empty body does nothing.
 */
package cn.calravio.chatroom.vm

suspend fun giftSynthesisIndexRequestDone(){}
