/*
 * Suspending request that fetches the pending member list from the view model's rep for the given
 * updateTime, returning the response without inspecting it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GuildMemberDTO

class PendingMemberListRequest(
    private val viewModel: GuildViewModel,
    private val updateTime: String,
) : suspend () -> ApiResponse<GuildMemberDTO> {
    override suspend fun invoke(): ApiResponse<GuildMemberDTO> {
        return viewModel.rep.getPendingMemberList(updateTime)
    }
}
