/*
 * Passes the map given at construction to the repository's reject-leave request and returns its
 * ApiResponse.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

class RejectLeaveGuildCall(
    private val viewModel: GuildViewModel,
    private val map: HashMap<String, Any?>
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return viewModel.rep.rejectLeaveGuild(map)
    }
}
