/*
 * Captures a search key and, when invoked, returns viewModel.rep.searchMember's response for it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GuildMemberDTO

private class SearchMemberRequest(
    private val viewModel: GuildViewModel,
    private val key: String
) {
    /**
     * The key is passed as given, with no trimming or validation here.
     */
    suspend operator fun invoke(): ApiResponse<GuildMemberDTO> =
        viewModel.rep.searchMember(key)
}
