/*
 * Ignores the result of a photo refresh from user info; every call does nothing.
 */
package cn.calravio.usercenter.activity

internal object RefreshPhotosFromUserInfoCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = Unit
}
