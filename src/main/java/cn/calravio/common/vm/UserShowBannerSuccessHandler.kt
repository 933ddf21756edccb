/*
 * Adapts a required success callback to a suspend handler, passing each showBannerInfo straight to
 * it.
 */
package cn.calravio.common.vm

import cn.calravio.entity.showBannerInfo

class UserShowBannerSuccessHandler(
    private val successCallback: (showBannerInfo) -> Unit
) : suspend (showBannerInfo) -> Unit {
    override suspend fun invoke(info: showBannerInfo) {
        successCallback.invoke(info)
    }
}
