/*
 * Exposes the relationship endpoints as suspend calls that return ApiResponse. Most methods pass
 * the caller's map unchanged as the body to a RelationShipService built by the retrofit getter,
 * which resolves a named Retrofit instance from Koin on every access. The online-status query
 * instead goes through the injected service. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.bralazo.chat.repository

import android.util.Log

import cn.calravio.common.core.data.UserOnLineBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.common.net.service.getUsersOnLineStatusBatched

import com.bralazo.chat.api.RelationShipService
import com.bralazo.chat.data.FriendsGroupResponse
import com.bralazo.chat.data.QinYouConfigResponse
import com.bralazo.chat.data.Qinyou

import java.util.HashMap

import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

import retrofit2.Retrofit
import retrofit2.http.Body

class RelationShipRepositrory(val service: RelationShipService) : BaseRepository() {

    // Service created on each call from the "retrofit_v2" Retrofit instance registered in Koin
    private val retrofit: RelationShipService
        get() {
            val component: KoinComponent = RetrofitServiceProvider
            val name = "retrofit_v2"
            val instance: Retrofit = if (name.isNotBlank()) {
                // The qualifier picks the Retrofit binding registered under that name rather than
                // the default unqualified one.
                component.getKoin().get(named(name))
            } else {
                component.getKoin().get()
            }
            // Because the getter runs on every access, each request through it writes this log
            // line.
            Log.d("RetrofitInit", "Using retrofit[$name] -> baseUrl=${instance.baseUrl()}")
            return instance.create(RelationShipService::class.java)
        }

    /**
     * Every method that reads retrofit repeats the Koin lookup and creates a new service proxy.
     */
    suspend fun accept(@Body map: Map<String, Any>): ApiResponse<Any> = retrofit.accept(map)

    suspend fun agreeTerminate(@Body map: Map<String, Any>): ApiResponse<Any> = retrofit.agreeTerminate(map)

    suspend fun getMyQinYouList(@Body map: Map<String, Any>): ApiResponse<FriendsGroupResponse> = retrofit.getMyQinYouList(map)

    suspend fun getOtherQinYouList(@Body map: Map<String, Any>): ApiResponse<FriendsGroupResponse> = retrofit.getOtherQinYouList(map)

    suspend fun getQinYou(@Body map: Map<String, Any>): ApiResponse<Any> = retrofit.getQinYou(map)

    suspend fun getQinYouByUidAndCategory(@Body map: Map<String, Any>): ApiResponse<Qinyou> = retrofit.getQinYouByUidAndCategory(map)

    /**
     * The map is copied into a HashMap<String, Any?> to match the parameter type of
     * getUsersOnLineStatusBatched.
     */
    suspend fun queryUsersOnLineStatus(map: HashMap<String, Any>): ApiResponse<UserOnLineBean> = service.getUsersOnLineStatusBatched(HashMap<String, Any?>(map))

    suspend fun getQinYouCategoryL(@Body map: Map<String, Any>): ApiResponse<QinYouConfigResponse> = retrofit.getQinYouCategoryL(map)

    /**
     * Like accept and agreeTerminate, the refuse calls return an untyped ApiResponse<Any>.
     */
    suspend fun refuse(@Body map: Map<String, Any>): ApiResponse<Any> = retrofit.refuse(map)

    suspend fun refuseTerminate(@Body map: Map<String, Any>): ApiResponse<Any> = retrofit.refuseTerminate(map)


}
