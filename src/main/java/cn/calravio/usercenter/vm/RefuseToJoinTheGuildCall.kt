/*
 * Refuses the join for the uid fixed at construction, suspending on the view model's repository
 * call.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

class RefuseToJoinTheGuildCall(
    private val viewModel: GuildViewModel,
    private val uid: String
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return viewModel.rep.refuseToJoinTheGuild(uid)
    }
}
