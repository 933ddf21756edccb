/*
 * Suspends while asking chatRes.isMaster about the given uid and returns its result.
 */
package cn.calravio.chatroom.vm

private suspend fun ChatViewModel2.isMasterRequest(uid: String) = chatRes.isMaster(uid)
