package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GuildMemberDTO2

/** 发起请求 */
internal suspend fun GuildViewModel.requestMemberList2(
    guildId: String, adminUpdateTime: String, memberUpdateTime: String
): ApiResponse<GuildMemberDTO2>
        = rep.getMemberList2(guildId, adminUpdateTime, memberUpdateTime)
