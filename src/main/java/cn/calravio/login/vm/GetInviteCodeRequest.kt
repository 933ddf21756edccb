/*
 * Sends the map unchanged to userLoginRepository.getInviteCode and returns its ApiResponse as is.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.ApiResponse

suspend fun UserLoginViewModel.GetInviteCodeRequest(hashMap: HashMap<String, Any?>): ApiResponse<Map<String, Any?>> = userLoginRepository.getInviteCode(hashMap)
