/*
 * Runs after the birthday update succeeds. It shows a success toast, then formats the sent time
 * back into a yyyy-MM-dd date. From that date it gets an age and shows it.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R

internal class BirthdayDialogSuccessHandler(
    private val activity: UserInfoEditActivity,
    private val timeMillis: Long
) : (UesrInfoBean) -> Unit {
    override fun invoke(result: UesrInfoBean) {
        ToastUtils.show(activity.getString(R.string.update_successful))
        val age = UserUtils.getAge(TimeUtils.formatDate(timeMillis, "yyyy-MM-dd"))
        // A null binding skips the display silently; the toast has already been shown.
        activity.binding?.withRedTextFirst?.setContent(age)
    }
}
