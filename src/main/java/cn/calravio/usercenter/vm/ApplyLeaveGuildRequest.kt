/*
 * The suspending invoke returns viewModel.rep.applyLeaveGuild() unchanged, and it reads rep again
 * on each call.
 */
package cn.calravio.usercenter.vm

class ApplyLeaveGuildRequest(private val viewModel: GuildViewModel) {
    suspend operator fun invoke() = viewModel.rep.applyLeaveGuild()
}
