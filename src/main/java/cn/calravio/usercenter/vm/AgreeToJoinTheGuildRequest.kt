/*
 * Fixes uid at construction, then passes that same uid to agreeToJoinTheGuild on every suspending
 * invoke.
 */
package cn.calravio.usercenter.vm

class AgreeToJoinTheGuildRequest(
    private val viewModel: GuildViewModel,
    private val uid: String
) {
    suspend operator fun invoke() = viewModel.rep.agreeToJoinTheGuild(uid)
}
