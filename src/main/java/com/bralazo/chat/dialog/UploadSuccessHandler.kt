/*
 * Starts the image check once an upload returns its url. It passes ImageCheckSuccessHandler and
 * ImageCheckErrorHandler to the dialog's view model.
 */
package com.bralazo.chat.dialog

import cn.calravio.common.base.DataActivity
import cn.calravio.common.utils.AppHandlerUtil

internal class UploadSuccessHandler(
    private val dialog: RoomChartDialog,
    private val hostActivity: DataActivity,
    private val filePath: String
) : (String) -> Unit {

    override fun invoke(imageUrl: String) {
        // Posted to the main handler so that the album-state check and the view-model call run on
        // the main thread.
        AppHandlerUtil.getMainHandler().post {
            if (!dialog.isAlbumUiActive()) {
                dialog.dismissAlbumLoading(hostActivity)
                return@post
            }
            dialog.viewModel.imageCheck(
                imageUrl,
                ImageCheckSuccessHandler(dialog, hostActivity, filePath, imageUrl),
                ImageCheckErrorHandler(dialog, hostActivity)
            )
        }
    }

}
