/*
 * Checks whether any selected media item is an animated image, or one the detector marks to skip
 * cropping, and stops at the first such item.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.utils.AnimatedImageDetector

import com.luck.picture.lib.entity.LocalMedia

internal class UnsupportedImageCheck(
    private val selectedMedia: List<LocalMedia>,
    private val activity: UserInfoEditActivity,
) {
    /**
     * An empty selection returns false, and detection runs one item at a time.
     */
    suspend operator fun invoke(): Boolean {
        return selectedMedia.any { media ->
            val detectionResult = AnimatedImageDetector.detect(
                activity,
                media.availablePath,
            )
            detectionResult.isAnimated || detectionResult.shouldSkipCrop
        }
    }
}
