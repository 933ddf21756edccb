/*
 * Forwards identity checks, face verification, account calls and room calls to RealNameAuthService
 * as suspend functions, passing caller-built maps on unchanged.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.RealNameAuthService

import retrofit2.http.Body

class RealNameAuthRepository(val request: RealNameAuthService) : BaseRepository() {

    suspend fun isRealNameAuth() = request.isRealNameAuth()
    suspend fun getAccountInfo() = request.getAccountInfo()
    suspend fun initFaceVerify(body: HashMap<String, Any?>) = request.initFaceVerify(body)
    suspend fun livePersonRecheck(body: HashMap<String, Any?>) = request.livePersonRecheck(body)
    suspend fun idCardCheck(body: HashMap<String, Any?>) = request.idCardCheck(body)
    suspend fun describeFaceVerify(body: HashMap<String, Any?>) = request.describeFaceVerify(body)
    suspend fun delAccount(@Body body: HashMap<String, Any?>) = request.delAccount(body)
    /**
     * leaveRoom and switchOp take a read-only Map with non-null values, unlike the HashMap<String,
     * Any?> bodies above.
     */
    suspend fun leaveRoom(map: Map<String, Any>) = request.leaveRoom(map)
    suspend fun switchOp(map: Map<String, Any>) = request.switchOp(map)
    /**
     * avatar is always sent as "yes", the same fixed value that OrderRepository.getUserInfo uses.
     */
    suspend fun getUserInfo(uid: String) = request.getUserInfo(uid = uid, avatar = "yes")
}
