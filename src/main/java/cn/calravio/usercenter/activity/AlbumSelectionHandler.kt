/*
 * Turns an album picker result into an upload request, capped at the photo slots still free. A
 * null list counts as empty and null entries are dropped. If nothing is left, a failure toast is
 * shown instead.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

import com.luck.picture.lib.entity.LocalMedia

internal class AlbumSelectionHandler(
        private val remainingPhotoCount: Int,
        private val activity: UserInfoEditActivity
) : (ArrayList<LocalMedia>?) -> Unit {
    override fun invoke(files: ArrayList<LocalMedia>?) {
        // For example, with 5 picked and remainingPhotoCount 3, the first 3 are kept. With a count
        // of 0 the list is empty.
        val selectedFiles = (files ?: emptyList()).filterNotNull().take(remainingPhotoCount)
        if (selectedFiles.isEmpty()) {
            ToastUtils.show(activity.getString(R.string.photo_select_fail))
            return
        }

        activity.validateAndUploadAlbumMedia(selectedFiles)
    }
}
