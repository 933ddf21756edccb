/*
 * Suspends while forwarding the parameter map unchanged to chatRes.imageCheck and returns its
 * result.
 */
package cn.calravio.chatroom.vm

private suspend fun ChatViewModel2.imageCheckRequest(data: HashMap<String, Any>) = chatRes.imageCheck(data)
