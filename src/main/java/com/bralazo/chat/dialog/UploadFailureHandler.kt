/*
 * Handles a failed upload by closing the album loading indicator, then showing the upload-failure
 * toast only while the album UI is still active.
 */
package com.bralazo.chat.dialog

import cn.calravio.common.base.DataActivity
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R

internal class UploadFailureHandler(
    private val dialog: RoomChartDialog,
    private val hostActivity: DataActivity
) : (String?) -> Unit {

    override fun invoke(message: String?) {
        dialog.dismissAlbumLoading(hostActivity)
        if (dialog.isAlbumUiActive()) {
            ToastUtils.show(R.string.img_upload_fail)
        }
    }

}
