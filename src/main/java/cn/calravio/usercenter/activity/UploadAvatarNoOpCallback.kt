/*
 * Callback with no arguments that does nothing when invoked.
 */
package cn.calravio.usercenter.activity

internal object UploadAvatarNoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
