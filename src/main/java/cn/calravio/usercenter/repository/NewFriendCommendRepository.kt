/*
 * Forwards recommended new-user lookups and conversation creation to NewFriendCommonService as
 * suspend calls.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.NewFriendCommonService

class NewFriendCommendRepository(val service: NewFriendCommonService) : BaseRepository() {
    /**
     * registerTime is sent as the service's updateTime parameter, and null passes through
     * unchanged.
     */
    suspend fun getNewFriendCommendList(registerTime: String?) = service.getNewlyRegisteredUserList(updateTime = registerTime)
    suspend fun createConversation(anotherId: String?, extra: String?) =
            service.createConversation(hashMapOf("anotherId" to anotherId, "extra" to extra))
}
