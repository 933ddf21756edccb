/*
 * Captures a search key and, when invoked, returns viewModel.rep.searchGuild's response for it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GuildInfoSearchDTO

private class SearchGuildRequest(
    private val viewModel: GuildViewModel,
    private val key: String
) {
    /**
     * The key is passed as given, with no trimming or validation here.
     */
    suspend operator fun invoke(): ApiResponse<GuildInfoSearchDTO> =
        viewModel.rep.searchGuild(key)
}
