/*
 * Forwards each suspend call to the injected BaseService and returns its ApiResponse unchanged, so
 * callers must await the network result from a coroutine. The service field is the only state, and
 * the class needs no particular call order. A few methods build the request map themselves from
 * plain arguments before forwarding it.
 */
package com.galnoto.guoguo.repository

import com.solvimex.im.nim.entity.ConversationId
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.service.BaseService
import cn.calravio.entity.ContentEntity
import cn.calravio.entity.SignInStatusEntity

class TestRepository(private val service: BaseService) : BaseRepository() {
    suspend fun bindGeTuiCid(map: HashMap<String, Any>): ApiResponse<Any> {
        // The caller's map is copied into a new HashMap with nullable values, so later changes to
        // the caller's map do not reach this request.
        return service.bindGeTuiCid(HashMap<String, Any?>(map))
    }


    suspend fun getAllSkill(uid:String?):ApiResponse<SkillInfoBeanDTO> {
        return service.getAllSkill(uid)
    }
    suspend fun getFirstRechargeInfo(
    ): ApiResponse<FirstRechargeInfoBean> {
        return service.getFirstRechargeInfo()
    }

    suspend fun isMaster(
        uid:String? = "",
    ): ApiResponse<IsMasterBean> {
        return service.isMaster(uid)
    }

    suspend fun keepBeat(map: HashMap<String, Any>): ApiResponse<Any> {
        return service.keepBeat(map)
    }

    suspend fun createConversation(anotherId: String?, extra: String?): ApiResponse<ConversationId> {
        // Both keys are always sent, even when an argument is null, because the map's value type
        // is Any?.
        val map = hashMapOf<String, Any?>("anotherId" to anotherId, "extra" to extra)
        return service.createConversation(map)
    }

    suspend fun getUsers(token: String): ApiResponse<List<UserInfo>> {
        // The token is wrapped as the only entry, under the key token.
        val map = hashMapOf<String, Any>("token" to token)
        return service.getUsers(map)
    }

    suspend fun fetchSignStatus(): ApiResponse<SignInStatusEntity> {
        return service.fetchSignStatus()
    }

    suspend fun fetchContent(): ApiResponse<ContentEntity> {
        return service.fetchContent()
    }

    suspend fun reportAction(map: HashMap<String, Any>): ApiResponse<Any> {
        return service.reportAction(map)
    }

    suspend fun leaveRoom(map: Map<String, Any>): ApiResponse<Map<String, Any>> {
        return service.leaveRoom(map)
    }

    suspend fun fetchFirstRechargeInfo(): ApiResponse<FirstRechargeEntity> {
        // Calls a different service method from getFirstRechargeInfo and returns
        // FirstRechargeEntity rather than FirstRechargeInfoBean.
        return service.fetchFirstReChargeInfo()
    }



}
