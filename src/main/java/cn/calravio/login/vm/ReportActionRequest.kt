/*
 * Sends the action map to the repository and returns its response directly.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun UserLoginViewModel.reportActionRequest(map: HashMap<String, Any>): ApiResponse<Any> = userLoginRepository.reportAction(map)
