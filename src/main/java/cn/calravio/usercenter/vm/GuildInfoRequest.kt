package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GuildInfoBeanDTO

/** 发起请求 */
internal suspend fun GuildViewModel.requestGuildInfo(guildId: String): ApiResponse<GuildInfoBeanDTO>
        = rep.getGuildInfo(guildId)
