/*
 * Forwards the caller's parameter map unchanged to chatRes.hourRank and returns its result.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModelAuction.hourRankRequest(map: MutableMap<String, Any>) = chatRes.hourRank(map)
