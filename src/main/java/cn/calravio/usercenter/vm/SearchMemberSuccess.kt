/*
 * Invoking an instance forwards the GuildMemberDTO result to the stored success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuildMemberDTO

private class SearchMemberSuccess(
    private val success: (dataDTO: GuildMemberDTO) -> Unit
) {
    suspend operator fun invoke(dataDTO: GuildMemberDTO) = success(dataDTO)
}
