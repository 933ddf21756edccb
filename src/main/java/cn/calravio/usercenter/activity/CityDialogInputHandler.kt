/*
 * Logs the chosen city and sends it under the "city" key to updateUserInfo, with the matching
 * success and error handlers.
 */
package cn.calravio.usercenter.activity

import android.util.Log

internal class CityDialogInputHandler(
    private val activity: UserInfoEditActivity
) : (String) -> Unit {
    override fun invoke(city: String) {
        Log.i(activity.TAG, city)
        activity.viewModel.updateUserInfo(
            hashMapOf("city" to city),
            CityDialogSuccessHandler(activity, city),
            CityDialogErrorHandler
        )
    }
}
