package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GuildMemberDTO

/** 发起请求 */
internal suspend fun GuildViewModel.requestMemberList(guildId: String, updateTime: String): ApiResponse<GuildMemberDTO>
        = rep.getMemberList(guildId, updateTime)
