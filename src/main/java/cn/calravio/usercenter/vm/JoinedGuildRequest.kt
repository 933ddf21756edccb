/*
 * Invoking suspends and returns the result of rep.isJoinedGuild() on the view model.
 */
package cn.calravio.usercenter.vm

class JoinedGuildRequest(private val viewModel: GuildViewModel) {
    suspend operator fun invoke() = viewModel.rep.isJoinedGuild()
}
