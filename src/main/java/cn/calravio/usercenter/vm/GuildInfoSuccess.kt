package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuildInfoBeanDTO

/** 回调成功 */
internal fun notifyGuildInfoSuccess(success: (GuildInfoBeanDTO) -> Unit, dto: GuildInfoBeanDTO)
        = success(dto)
