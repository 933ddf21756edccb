/*
 * Success callback that hides the loading dialog and sets the voice status text to the
 * under-review string, skipping the text if the binding is null.
 */
package cn.calravio.usercenter.activity

import cn.calravio.usercenter.R

internal class VoiceUploadSuccess(
    private val activity: UserPageActivity,
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        activity.dismissLoadingDialog()
        activity.binding?.tvVoiceStatus?.text = activity.getString(R.string.under_review)
    }
}
