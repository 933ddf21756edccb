/*
 * Exposes conversation-list network calls from MessageService as suspend functions, mostly
 * forwarding arguments unchanged. A few build request bodies: maps for createConversation and
 * getBuddy, a request object for getLastTimePing, and a copied map for the batched online-status
 * lookup.
 */
package com.bralazo.chat.repository

import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.service.getUsersOnLineStatusBatched

import com.bralazo.chat.api.MessageService
import com.bralazo.chat.data.GetLastTimePingRequest

import retrofit2.http.Body

class ConversationRepository(val messageService: MessageService) : BaseRepository() {
    /**
     * Both values may be null and are placed in the map as they are.
     */
    suspend fun createConversation(anotherId: String?, extra: String?) =
        messageService.createConversation(hashMapOf("anotherId" to anotherId, "extra" to extra))

    suspend fun countUnReadNotice() = messageService.countUnReadNotice()
    suspend fun getSystemMessage(updateTime: String?) = messageService.getOfficeSystemMessage(updateTime)
    suspend fun countAnnouncement() = messageService.countAnnouncement()
    suspend fun getLastTimePing(userIds: List<String>) =
        messageService.getLastTimePing(GetLastTimePingRequest(userIds))
    /**
     * The map is copied into a HashMap with nullable values before going to the batched extension
     * from the common service package.
     */
    suspend fun getUsersOnLineStatus(map : HashMap<String, Any>) = messageService.getUsersOnLineStatusBatched(HashMap<String, Any?>(map))

    suspend fun getUserInfo(uid: String?) = messageService.getUserInfo(uid)
    suspend fun setDisturb(map: HashMap<String, Any>) = messageService.setDisturb(map)
    suspend fun imageCheck(@Body map : HashMap<String, Any>) = messageService.imageCheck(HashMap<String, Any?>(map))
    suspend fun getRelationship(taUid: String) = messageService.getRelationship(taUid)
    suspend fun getBannedFromSpeakingInfo(uid: String?) = messageService.getBannedFromSpeakingInfo(uid)
    /**
     * The uid is sent under the key _uid.
     */
    suspend fun getBuddy(uid: String) = messageService.getBuddy(hashMapOf("_uid" to uid))
    /**
     * Without an argument an empty string is sent.
     */
    suspend fun isMaster(uid: String? = "") = messageService.isMaster(uid)
}
