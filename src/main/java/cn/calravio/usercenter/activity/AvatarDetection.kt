/*
 * A suspending extension that passes the activity and the path to AnimatedImageDetector.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.utils.AnimatedImageDetector

internal suspend fun UserInfoEditActivity.detectAnimatedAvatar(
    sourcePath: String
): AnimatedImageDetector.Result {
    return AnimatedImageDetector.detect(this, sourcePath)
}
