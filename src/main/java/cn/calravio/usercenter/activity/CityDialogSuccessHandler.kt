/*
 * Runs after the city update succeeds: shows a success toast, then writes the city into the second
 * field.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R

internal class CityDialogSuccessHandler(
    private val activity: UserInfoEditActivity,
    private val city: String
) : (UesrInfoBean) -> Unit {
    override fun invoke(result: UesrInfoBean) {
        ToastUtils.show(activity.getString(R.string.update_successful))
        // Any exception while setting the text is printed rather than thrown, and a null binding
        // skips the update.
        try {
            activity.binding?.withRedTextSecond?.setContent(city)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
