/*
 * Loads and edits the current user's profile: it reads it with full detail, updates fields,
 * uploads or deletes voice and photos, and changes sex. Most calls go through the injected
 * UserInfoEditService, but setSex builds its own service from the Retrofit instance that Koin
 * holds under the name "retrofit_v2". The five-argument updateUserInfo fills every field it is not
 * given from the locally cached user in UserUtils, so the request always carries all five keys.
 */
package cn.calravio.usercenter.repository

import android.util.Log
import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.api.UserInfoEditService
import com.google.gson.JsonArray
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named
import retrofit2.Retrofit

class UserInfoEditRepsitory(val api: UserInfoEditService) : BaseRepository() {
    /**
     * 获取 对应用户的信息
     */
    suspend fun getUserInfo(uid: String): ApiResponse<UserInfo> {
        return api.getUserInfo(uid, needDetail = "yes")
    }

    suspend fun updateUserInfo(
        avatar: String?,
        name: String?,
        birth: Long?,
        city: String?,
        slogan: String?
    ): ApiResponse<UesrInfoBean> {
        val map = HashMap<String, Any?>()
        // avatar and name fall back to the cached values when null or empty, so passing "" keeps
        // the old name. birth, city and slogan below fall back only on null, so a city of "" is
        // sent as an empty string.
        map["avatar"] = if (avatar.isNullOrEmpty()) {
            UserUtils.getUserInfo().avatar
        } else {
            avatar
        }
        map["name"] = if (name.isNullOrEmpty()) {
            UserUtils.getUserInfo().name
        } else {
            name
        }
        map["birth"] = birth ?: UserUtils.getUserInfo().birth
        map["city"] = city ?: UserUtils.getUserInfo().city
        map["slogan"] = slogan ?: UserUtils.getUserInfo().slogan

        return api.updateUserInfo(map)
    }

    /**
     * 上传语音
     */
    suspend fun voiceUpload(map: HashMap<String, Any?>): ApiResponse<Any> {
        return api.voiceUpload(map)
    }

    /**
     * 删除语音
     */
    suspend fun voiceDel(map: HashMap<String, Any?>): ApiResponse<Any> {
        return api.voiceDel(map)
    }

    /**
     * 更新用户信息
     */
    suspend fun updateUserInfo(map: HashMap<String, Any?>): ApiResponse<UesrInfoBean> {
        return api.updateUserInfo(map)

    }

    /**
     * 性别更改
     */
    suspend fun setSex(map: HashMap<String, Any?>): ApiResponse<Any?> {
        // 通过 retrofit_v2 实例创建服务
        val component: KoinComponent = RetrofitServiceProvider
        // The literal is never blank, so the named "retrofit_v2" instance is always fetched, and a
        // new service proxy is created on each call.
        val retrofit: Retrofit = if ("retrofit_v2".isNotBlank()) {
            component.getKoin().get<Retrofit>(named("retrofit_v2"))
        } else {
            component.getKoin().get<Retrofit>()
        }
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=" + retrofit.baseUrl())
        return retrofit.create(UserInfoEditService::class.java).setSex(map)
    }

    /**
     * The JsonArray is sent under the single key "photos", and delPhoto below uses the same body
     * shape.
     */
    suspend fun uploadPhoto(photos: JsonArray): ApiResponse<Any> {
        val map = HashMap<String, Any>()
        map["photos"] = photos
        return api.uploadPhoto(map)

    }

    suspend fun delPhoto(photos: JsonArray): ApiResponse<Any> {
        val map = HashMap<String, Any>()
        map["photos"] = photos
        return api.delPhoto(map)

    }

}
