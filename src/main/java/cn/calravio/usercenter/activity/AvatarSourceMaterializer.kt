/*
 * A suspending extension forwarding to materializeAvatarSourceIfNeeded; a null result passes
 * straight through.
 */
package cn.calravio.usercenter.activity

internal suspend fun UserInfoEditActivity.materializeAvatarSource(
    sourcePath: String,
    fileName: String
): UserInfoEditActivity.AvatarUploadSource? {
    return this.materializeAvatarSourceIfNeeded(sourcePath, fileName)
}
