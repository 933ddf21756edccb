package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuildMemberDTO

/** 回调成功 */
internal fun notifyMemberListSuccess(success: (GuildMemberDTO) -> Unit, dto: GuildMemberDTO)
        = success(dto)
