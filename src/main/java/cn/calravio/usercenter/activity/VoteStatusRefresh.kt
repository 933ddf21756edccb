/*
 * Ignores its result and has the activity fetch the vote status again.
 */
package cn.calravio.usercenter.activity

internal class VoteStatusRefresh(
    private val activity: UserPageActivity,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        activity.getVoteStatus()
    }
}
