/*
 * Calls goChat on the activity, whatever Boolean it receives.
 */
package cn.calravio.usercenter.activity

internal class GoChatCallback(
    private val activity: UserPageActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        activity.goChat()
    }
}
