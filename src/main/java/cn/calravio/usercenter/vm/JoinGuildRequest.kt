/*
 * Invoking suspends and returns the result of joinGuild(guildId) on the view model's rep.
 */
package cn.calravio.usercenter.vm

class JoinGuildRequest(private val viewModel: GuildViewModel, private val guildId: String) {
    suspend operator fun invoke() = viewModel.rep.joinGuild(guildId)
}
