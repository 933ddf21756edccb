package com.galnoto.guoguo.repository

import android.util.Log
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.common.net.service.BaseService
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject
import org.koin.core.qualifier.named
import retrofit2.Retrofit

class MainRepository(private val service: BaseService) : BaseRepository() {

    suspend fun getUsers(token: String) = service.getUsers(hashMapOf("token" to token))

    /**
     * deviceType is always sent as android.
     */
    suspend fun fetchContent() = service.fetchContent(hashMapOf("deviceType" to "android"))

    /**
     * Null anotherId or extra are still put into the map, as null values.
     */
    suspend fun createConversation(anotherId: String?, extra: String?) =
        service.createConversation(hashMapOf("anotherId" to anotherId, "extra" to extra))

    suspend fun getRunwayiIgnore() = service.getRunwayiIgnore()

    /**
     * isPreServer selects getBackend; every other environment uses getTestBackend.
     */
    suspend fun getBackend() =
        if (ServerEnvManager.isPreServer) service.getBackend() else service.getTestBackend()

    suspend fun keepBeat(map: HashMap<String, Any>) = service.keepBeat(map)

    suspend fun isMaster(uid: String?="") = service.isMaster(uid)

    suspend fun getFirstRechargeInfo() = service.getFirstRechargeInfo()

    suspend fun fetchSignStatus() = service.fetchSignStatus()

    suspend fun getKeFuServiceQuestion() = service.getKeFuServiceQuestion(HashMap())

    suspend fun getSign(map: HashMap<String, Any?>) = service.getsign(map)

    suspend fun getAllSkill(uid: String?) = service.getAllSkill(uid)

    suspend fun getRoomRelateStatus() = service.getRoomRelateStatus()

    // 礼物标签接口走 retrofit_v2 实例
    suspend fun getGiftTagList(): ApiResponse<JSONObject> {
        val retrofitName = "retrofit_v2"
        // retrofitName is a non-blank constant, so the named instance is always the one fetched.
        val retrofit: Retrofit = if (retrofitName.isNotBlank()) {
            RetrofitServiceProvider.getKoin().get(named(retrofitName))
        } else {
            RetrofitServiceProvider.getKoin().get()
        }
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=" + retrofit.baseUrl())
        // A fresh BaseService is built from the retrofit_v2 instance on every call instead of
        // using the injected service.
        val giftService = retrofit.create(BaseService::class.java)
        val map = HashMap<String, Any>()
        // The token key is left out entirely when there is no token.
        UserUtils.getToken().takeIf { it.isNotEmpty() }?.let { map["token"] = it }
        return giftService.getGiftTagList(map)
    }

    suspend fun fetchFirstRechargeInfo() = service.fetchFirstReChargeInfo()
    suspend fun leaveRoom(map: Map<String, Any>) = service.leaveRoom(map)

    suspend fun reportAction(map: HashMap<String, Any>) = service.reportAction(map)

    suspend fun bindGeTuiCid(map: HashMap<String, Any?>) = service.bindGeTuiCid(map)
}
