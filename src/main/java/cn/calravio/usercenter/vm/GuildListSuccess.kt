package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuildInfoDTO

/** 回调成功 */
internal fun notifyGuildListSuccess(success: (GuildInfoDTO) -> Unit, dto: GuildInfoDTO)
        = success(dto)
