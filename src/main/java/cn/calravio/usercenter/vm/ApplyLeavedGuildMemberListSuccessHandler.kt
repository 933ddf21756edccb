/*
 * Adapts a plain ExitGuildMemberDTO callback to a suspend function type, passing each result
 * through unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.ExitGuildMemberDTO

internal class ApplyLeavedGuildMemberListSuccessHandler(private val success: (ExitGuildMemberDTO) -> Unit) : suspend (ExitGuildMemberDTO) -> Unit {
    override suspend fun invoke(dto: ExitGuildMemberDTO) {
        return success(dto)
    }
}
