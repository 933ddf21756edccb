/*
 * After a gender update succeeds, shows the chosen label in the first text view; the response is
 * ignored.
 */
package cn.calravio.usercenter.activity

internal class SetSexSuccessCallback(
    private val activity: UserInfoEditActivity,
    private val gender: String,
) : (Any) -> Unit {
    override fun invoke(unused: Any) {
        activity.binding?.textFirst?.text = gender
    }
}
