/*
 * Binds a uid to the view model's removeGuildMember call, to be run later.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

private class RemoveGuildMemberRequest(
    private val viewModel: GuildViewModel,
    private val uid: String
) {
    /**
     * The uid goes to viewModel.rep exactly as stored.
     */
    suspend operator fun invoke(): ApiResponse<Any> = viewModel.rep.removeGuildMember(uid)
}
