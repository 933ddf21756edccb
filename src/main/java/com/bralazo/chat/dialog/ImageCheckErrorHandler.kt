/*
 * Handles a failed image check: it closes the album loading indicator, then shows the image-check
 * failure toast only while the album UI is still active.
 */
package com.bralazo.chat.dialog

import cn.calravio.common.base.DataActivity
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R

internal class ImageCheckErrorHandler(
    private val dialog: RoomChartDialog,
    private val hostActivity: DataActivity
) : (ApiException) -> Unit {

    override fun invoke(exception: ApiException) {
        dialog.dismissAlbumLoading(hostActivity)
        if (!dialog.isAlbumUiActive()) {
            return
        }
        ToastUtils.show(AppResourcesUtil.getString(R.string.module_chat_image_check_fail))
    }

}
