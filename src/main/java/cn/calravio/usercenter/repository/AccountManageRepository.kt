/*
 * Thin suspend wrappers over AccountManageService. Each call passes its arguments through
 * unchanged and returns the service's ApiResponse, with no caching or error handling added.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.core.data.UserInfoDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.AccountManageService

class AccountManageRepository(val accountManageService: AccountManageService) :
    BaseRepository() {
    //验证码绑定账号
    suspend fun getAccoutList(phone: String, code: String): ApiResponse<UserInfoDTO> {
        return accountManageService.getAccountList(phone, code)
    }

    //上报
    suspend fun reportAction(map: HashMap<String, Any>): ApiResponse<Any?> {
        // The map reaches the service exactly as given, so the caller chooses every key.
        return accountManageService.reportAction(map)
    }
}
