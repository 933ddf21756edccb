/*
 * Turns a picked gender label into its numeric code and requests the update, wiring up the success
 * and error callbacks.
 */
package cn.calravio.usercenter.activity

internal class SelectGenderCallback(
    private val genderMap: LinkedHashMap<String, Int>,
    private val activity: UserInfoEditActivity,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Unknown labels send no request.
        val sexValue = genderMap[value] ?: return
        activity.viewModel.setSex(
            sexValue,
            SetSexSuccessCallback(activity, value),
            SetSexErrorCallback,
        )
    }
}
