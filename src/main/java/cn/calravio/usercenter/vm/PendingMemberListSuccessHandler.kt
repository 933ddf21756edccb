/*
 * Suspending success handler that forwards each fetched GuildMemberDTO unchanged to the supplied
 * non-suspending callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuildMemberDTO

class PendingMemberListSuccessHandler(
    private val success: (GuildMemberDTO) -> Unit,
) : suspend (GuildMemberDTO) -> Unit {
    override suspend fun invoke(dto: GuildMemberDTO) {
        success(dto)
    }
}
