/*
 * Packages a mike-status lookup for a uids string as a suspend function object.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.UserMikeStatusEntity

class UserMikeStatusRequest(
    private val model: GlobalViewModel,
    private val uids: String
) : suspend () -> ApiResponse<UserMikeStatusEntity> {
    /**
     * Each call issues a new repository request with the stored uids string.
     */
    override suspend fun invoke(): ApiResponse<UserMikeStatusEntity> =
        model.globalRepository.getUserMikeStatus(uids)
}
