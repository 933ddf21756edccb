/*
 * Invoking suspends and returns whatever rep.isApplyLeaveGuild() on the view model yields.
 */
package cn.calravio.usercenter.vm

class LeaveGuildStatusRequest(private val viewModel: GuildViewModel) {
    suspend operator fun invoke() = viewModel.rep.isApplyLeaveGuild()
}
