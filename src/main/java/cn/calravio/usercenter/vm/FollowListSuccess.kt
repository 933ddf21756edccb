/*
 * Wraps a plain success callback as a suspending handler that passes each UserFansOrFollowDTO
 * through unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.UserFansOrFollowDTO

/**
 * 关注列表回调成功
 */
internal class FollowListSuccess(
    private val success: (UserFansOrFollowDTO) -> Unit,
) :
    suspend (UserFansOrFollowDTO) -> Unit {
    override suspend fun invoke(data: UserFansOrFollowDTO) {
        success.invoke(data)
    }
}
