/*
 * Delivers the received GuildMemberDTO2 unchanged to the caller's success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuildMemberDTO2

/**
 * 获取公会成员列表2成功回调
 */
private suspend fun guildMemberList2Success(
    dto: GuildMemberDTO2,
    success: (GuildMemberDTO2 ) -> Unit,
) {
    success.invoke(dto)
}
