/*
 * Wraps BaseService network calls for rooms, payment, conversations, banners and ban status, each
 * as a suspend function returning an ApiResponse. Most methods pass straight through to the
 * injected service. createConversation builds its own request map, and fetchUserBanInfo rewrites
 * one response code. getAndroidApkUrl and getEnableGameRoom do not use the injected service: they
 * build a BaseService from the Retrofit instance registered in Koin under "retrofit_v2".
 */
package cn.calravio.common.repository

import android.util.Log

import cn.calravio.common.core.data.EnableGameRoomData
import cn.calravio.common.core.data.RechareResultInfo
import cn.calravio.common.core.data.UserBanInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.common.net.service.BaseService
import cn.calravio.entity.RoomDetailBean
import cn.calravio.entity.UserMikeStatusEntity
import cn.calravio.entity.showBannerInfo

import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.entity.ConversationId

import org.koin.core.qualifier.named

import retrofit2.Retrofit

/**
 * 全局仓库
 */
class GlobalRepository(val service: BaseService) : BaseRepository() {


    /**
     * 获取oss上传配置
     */
    suspend fun getOSSConfig(): ApiResponse<Map<String, Any>> = service.getOSSCOnfig("oss", "android")

    suspend fun getRandomDispatchRoom(): ApiResponse<Map<String, Any>> = service.getRandomDispatchRoom()

    /**
     * 根据房间号获取房间信息
     */
    suspend fun getRoomDetailById(map: Map<String, Any?>): ApiResponse<RoomDetailBean> = service.getRoomDetailById(map)


    /**
     * @param map
     * @return
     */
    suspend fun gloadLeaveRoomChart(map: Map<String, Any>): ApiResponse<Any> = service.gloadLeaveRoomChart(map)


    /**
     * @param map
     * @return
     */
    suspend fun getRoomRandom(map: Map<String, Any>): ApiResponse<Map<String, Any>> = service.getRoomRandom(map)


    /**
     * 获取用户麦位
     */
    suspend fun getUserMikeStatus(uids: String): ApiResponse<UserMikeStatusEntity> = service.getUserMikeStatus(uids)


    /**
     * 内购钻石下单
     */
    suspend fun payOrder(map: HashMap<String, Any?>): ApiResponse<RechareResultInfo> = service.payOrder2(map)

    /**
     * 创建会话
     */
    suspend fun createConversation(anotherId: String?, extra: String?): ApiResponse<ConversationId> {
        // Both keys are always put in the map, and a null value stays as a null entry instead of
        // being dropped.
        val map = hashMapOf<String, Any?>(
            "anotherId" to anotherId,
            "extra" to extra
        )
        return service.createConversation(map)
    }


    suspend fun getUserShowBanner(uids: String): ApiResponse<showBannerInfo> = service.getUserShowBanner(uids)


    suspend fun fetchUserBanInfo(uid: String): ApiResponse<UserBanInfo> {
        // The code becomes 1 only for code 10003 with data.isBan true. For example, 10003 with
        // isBan false or with null data is returned as is, and so is every other code. copy
        // changes the code and leaves the other fields as they were.
        val result = service.fetchUserBanInfo(uid)
        // 处理10003错误码
        return if (result.code == 10003 && result.data?.isBan == true) {
            // 将错误码改为1，使其不显示Dialog，只显示Toast
            result.copy(code = 1)
        } else {
            result
        }
    }

    /**
     * 获取安卓包下载地址
     */
    suspend fun getAndroidApkUrl():ApiResponse<JSONObject>{
        val qualifier = "retrofit_v2"
        // Looks up the Retrofit bound to the "retrofit_v2" qualifier in Koin and creates a new
        // BaseService proxy from it on every call, so this request goes to that instance's base
        // URL instead of the injected service's.
        val retrofit: Retrofit = if (qualifier.isNotBlank()) {
            RetrofitServiceProvider.getKoin().get(named(qualifier))
        } else {
            RetrofitServiceProvider.getKoin().get()
        }
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        val service = retrofit.create(BaseService::class.java)
        return service.getAndroidApkUrl(hashMapOf())
    }

    /**
     * Uses the same per-call lookup as getAndroidApkUrl, so room game availability is fetched
     * through the "retrofit_v2" instance.
     */
    suspend fun getEnableGameRoom(roomId: String):ApiResponse<EnableGameRoomData>{
        val qualifier = "retrofit_v2"
        val retrofit: Retrofit = if (qualifier.isNotBlank()) {
            RetrofitServiceProvider.getKoin().get(named(qualifier))
        } else {
            RetrofitServiceProvider.getKoin().get()
        }
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        val service = retrofit.create(BaseService::class.java)
        return service.getEnableGameRoom(roomId)
    }


}
