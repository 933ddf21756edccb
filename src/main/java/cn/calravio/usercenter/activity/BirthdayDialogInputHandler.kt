package cn.calravio.usercenter.activity

import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.blankj.utilcode.util.LogUtils

internal class BirthdayDialogInputHandler(
    private val activity: UserInfoEditActivity
) : (String) -> Unit {
    /**
     * Handles the birthday text picked in the dialog.
     */
    override fun invoke(birthday: String) {
        // Ages under 18 are rejected before any parsing or network call.
        if (UserUtils.checkAge(birthday) < 18) {
            ToastUtils.show("年龄不合法，请重新设置")
            return
        }
        LogUtils.i("生日：$birthday")

        // The text was already parsed by checkAge above. Any time, including 0 or the negative one
        // of 1970-01-01 east of UTC, is sent as "birth"; only an exception becomes null.
        val timeMillis: Long? = try {
            TimeUtils.convertDateToTime(birthday)
        } catch (exception: Exception) {
            null
        }
        if (timeMillis != null) {
            activity.viewModel.updateUserInfo(
                hashMapOf("birth" to timeMillis),
                BirthdayDialogSuccessHandler(activity, timeMillis),
                BirthdayDialogErrorHandler
            )
        } else {
            ToastUtils.show("年龄设置失败，请重试")
        }
    }
}
