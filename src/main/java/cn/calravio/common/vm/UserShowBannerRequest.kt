/*
 * Packages the banner lookup as a suspend function object; the uid comes from
 * UserUtils.getUserInfo() at each invoke, not at construction.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.showBannerInfo

class UserShowBannerRequest(
    private val model: GlobalViewModel
) : suspend () -> ApiResponse<showBannerInfo> {
    override suspend fun invoke(): ApiResponse<showBannerInfo> =
        model.globalRepository.getUserShowBanner(UserUtils.getUserInfo().uid)
}
