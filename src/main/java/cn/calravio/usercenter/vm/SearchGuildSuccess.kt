/*
 * Holds the success callback and hands each GuildInfoSearchDTO to it when invoked.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuildInfoSearchDTO

private class SearchGuildSuccess(
    private val success: (dataDTO: GuildInfoSearchDTO) -> Unit
) {
    // 搜索公会成功
    suspend operator fun invoke(dataDTO: GuildInfoSearchDTO) = success(dataDTO)
}
