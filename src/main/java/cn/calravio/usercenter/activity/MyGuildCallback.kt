/*
 * Passes the guild id from a guild info result to the activity's user info fragment, if one
 * exists.
 */
package cn.calravio.usercenter.activity

import cn.calravio.usercenter.data.MyGuildInfoDTO

internal class MyGuildCallback(
    private val activity: UserPageActivity,
) : Function1<MyGuildInfoDTO, Unit> {
    override fun invoke(guildInfo: MyGuildInfoDTO) {
        // Any exception is printed and swallowed, so this callback never throws.
        try {
            val fragment = activity.getUserInfoFragment()
            fragment?.setGuildInfo(guildInfo.guildId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
