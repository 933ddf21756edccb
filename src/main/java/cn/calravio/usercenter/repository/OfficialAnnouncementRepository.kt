/*
 * Relays system message, announcement and conversation requests to OfficialAnnouncementService,
 * adding nothing but argument packing.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.OfficialAnnouncementService

class OfficialAnnouncementRepository(val service: OfficialAnnouncementService) : BaseRepository() {
    suspend fun getSystemMessage(updateTime:String?) = service.getSystemMessage(updateTime = updateTime)
    suspend fun getOfficalAnnouncement() = service.getOfficalAnnouncement()
    /**
     * Both ids go into the map even when they are null, as in the other repositories'
     * createConversation.
     */
    suspend fun createConversation(anotherId: String?, extra: String?) =
        service.createConversation(hashMapOf("anotherId" to anotherId, "extra" to extra))
}
