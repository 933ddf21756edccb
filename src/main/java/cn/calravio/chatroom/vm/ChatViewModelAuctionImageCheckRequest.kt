/*
 * Passes the given HashMap straight to chatRes.imageCheck and returns whatever it yields.
 */
package cn.calravio.chatroom.vm

import java.util.HashMap

suspend fun ChatViewModelAuction.imageCheckRequest(map: HashMap<String, Any>) = chatRes.imageCheck(map)
