/*
 * Fetches week rank data by passing the query map straight to chatRes.rankWeek.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModelAuction.rankWeekRequest(map: Map<String,Any>) = chatRes.rankWeek(map)
