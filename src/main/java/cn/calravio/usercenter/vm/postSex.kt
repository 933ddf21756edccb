/*
 * Sends the given field map to reps.setSex and returns its response unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

import java.util.HashMap

suspend fun UserInfoEditViewModel.postSex(map: HashMap<String, Any?>): ApiResponse<Any?> = reps.setSex(map)
