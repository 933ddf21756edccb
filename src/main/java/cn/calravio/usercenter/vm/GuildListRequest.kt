package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.GuildInfoDTO

/** 发起请求 */
internal suspend fun GuildViewModel.requestGuildList(lastUpdateTime: String): ApiResponse<GuildInfoDTO>
        = rep.getGuildList(lastUpdateTime)
