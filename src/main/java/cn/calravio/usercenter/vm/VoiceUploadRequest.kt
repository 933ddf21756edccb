/*
 * Sends a key-value map to a repository's voiceUpload through one of two entry points: one takes a
 * UserInfoEditViewModel, the other extends UserPageViewModel.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

//提交音频数据
suspend fun voiceUploadRequest(model: UserInfoEditViewModel, map: HashMap<String, Any?>) = model.reps.voiceUpload(map)

/**
 * Passes the map unchanged to userPageRepository and returns its ApiResponse.
 */
suspend fun UserPageViewModel.voiceUploadRequest(map: HashMap<String,Any?>): ApiResponse<Any> {
    return userPageRepository.voiceUpload(map)
}
