/*
 * Fetches wealth rank data by passing the query map straight to chatRes.rankWealth.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModelAuction.rankWealthRequest(map: Map<String,Any>) = chatRes.rankWealth(map)
