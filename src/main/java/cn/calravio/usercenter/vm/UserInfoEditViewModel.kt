/*
 * Edits the current user's profile on the server. Each method builds its parameters, passes a
 * UserInfoEditRepsitory call to BaseViewModel's request builder through onBlock, and forwards the
 * result or ApiException to the caller's callbacks. Both updateUserInfo overloads and delPhoto
 * also change the user info that UserUtils holds, while the sex and voice calls leave it
 * untouched. uploadPhoto hands its whole request setup to UploadPhotoHandler.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.repository.UserInfoEditRepsitory

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class UserInfoEditViewModel(val reps: UserInfoEditRepsitory) :
    BaseViewModel(reps) {


    /**
     * Sends only the "sex" field, and the user info in UserUtils is not updated here.
     */
    fun setSex(
        sex: Int,
        success: ((Any?) -> Unit),
        error: ((ApiException)-> Unit)
    ) {
        val params = HashMap<String, Any?>()
        params["sex"] = sex
        request<Any?> {
            onBlock { reps.setSex(params) }
            onSuccess {
                success?.invoke(it)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    fun getUserInfo(
        uid: String,
        success: ((UserInfo?) -> Unit),
        error: (ApiException)-> Unit
    ) {
        request<UserInfo> {
            onBlock { reps.getUserInfo(uid) }
            onSuccess {
                success?.invoke(it)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    /**
     * birth defaults to 0 rather than null, so a caller that omits it still passes 0 to the
     * repository.
     */
    fun updateUserInfo(
        avatar: String? = null,
        name: String? = null,
        birth: Long? = 0,
        city: String? = null,
        slogan: String? = null,
        success: ((UesrInfoBean?) -> Unit),
        error: ((ApiException)-> Unit)
    ) {
        // Photos are read from the cache before the request starts, and voice when it succeeds.
        // Both overwrite the response's values, so the cached copy keeps them after it is replaced.
        val photos = UserUtils.getUserInfo().photos
        request<UesrInfoBean> {
            onBlock { reps.updateUserInfo( avatar, name, birth, city, slogan) }
            onSuccess { userInfoBean ->
                userInfoBean.userInfo?.photos = photos
                userInfoBean.userInfo?.voice = UserUtils.getUserInfo().voice
                // The stored user info is replaced by the server's userInfo, with the photos and
                // voice restored, under the current token.
                UserUtils.updateUserInfo(userInfoBean.userInfo, UserUtils.getToken())
                success?.invoke(userInfoBean)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    /**
     * Sends a field map built by the caller, and otherwise handles the cache as the overload above
     * does.
     */
    fun updateUserInfo(
        map:HashMap<String,Any?>,
        success: ((UesrInfoBean) -> Unit),
        error: ((ApiException)-> Unit)
    ) {
        val photos = UserUtils.getUserInfo().photos
        request<UesrInfoBean> {
            onBlock { reps.updateUserInfo( map) }
            onSuccess { userInfoBean ->
                userInfoBean.userInfo?.photos = photos
                userInfoBean.userInfo?.voice = UserUtils.getUserInfo().voice
                UserUtils.updateUserInfo(userInfoBean.userInfo, UserUtils.getToken())
                success?.invoke(userInfoBean)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    /**
     * Sends the voice url together with its duration. The voice held by UserUtils is not changed
     * here, so a later updateUserInfo copies whatever value is still stored there.
     */
    fun voiceUpload(
        url: String?,
        duration: Int,
        success: ((Any?) -> Unit),
        error: (ApiException)-> Unit
    ) {
        val params = HashMap<String, Any?>()
        params["voice"] = url
        params["duration"] = duration
        request<Any> {
            onBlock { reps.voiceUpload(params) }
            onSuccess {
                success?.invoke(it)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    /**
     * The voice to delete is identified only by its url.
     */
    fun voiceDel(
        url: String?,
        success: ((Any?) -> Unit),
        error: (ApiException)-> Unit
    ) {
        val params = HashMap<String, Any?>()
        params["voice"] = url
        request<Any> {
            onBlock { reps.voiceDel(params) }
            onSuccess {
                success?.invoke(it)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    fun uploadPhoto(
        photos: MutableList<UserPhotoBean>,
        success: ((Any?) -> Unit),
        error: ((ApiException)-> Unit)
    ) = request<Any> {
        // The handler is built and then invoked with this request builder, so the handler sets the
        // block and callbacks itself.
        UploadPhotoHandler(photos, this@UserInfoEditViewModel, success, error)(this)
    }

    fun delPhoto(
        photos: MutableList<UserPhotoBean>,
        success: ((Any?) -> Unit),
        error: ((ApiException)-> Unit)
    ) = request<Any> {
        // Builds one {"photo": url} object per photo. For example, two photos give
        // [{"photo":"a"},{"photo":"b"}].
        val array = JsonArray()
        photos.forEach {
            val json = JsonObject()
            json.addProperty("photo", it.photo)
            array.add(json)
        }
        onBlock { reps.delPhoto(array) }
        onSuccess { result->
            val userInfo = UserUtils.getUserInfo()
            val photosList = userInfo.photos
            // Photos with a null url are dropped from the match set, and every stored photo whose
            // url is in the set is removed.
            val urls = photos.mapNotNull { it.photo }.toSet()
            // Changes the stored photo list in place rather than through UserUtils.updateUserInfo.
            photosList?.removeAll { photo -> photo.photo in urls }
            success?.invoke(result)
        }
        onError {
            error?.invoke(it)
        }
    }

}
