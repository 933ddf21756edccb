/*
 * Defers one model.rep.getApplyLeavedGuildMemberList call as a parameterless suspend function;
 * each invoke makes a fresh call.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.ExitGuildMemberDTO

internal class ApplyLeavedGuildMemberListRequest(private val model: GuildViewModel) : suspend () -> ApiResponse<ExitGuildMemberDTO> {
    override suspend fun invoke(): ApiResponse<ExitGuildMemberDTO> {
        // The repository's response is returned as-is, without unwrapping or checking.
        return model.rep.getApplyLeavedGuildMemberList("")
    }
}
