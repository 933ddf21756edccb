/*
 * Turns guild data into display values. A level becomes an icon resource id by offset, a role
 * display name becomes its role code, and a role code becomes an identity icon.
 */
package cn.calravio.common.utils.app

import cn.calravio.common.R
import cn.calravio.common.core.data.GuildRole

object GuildUtils {

    fun getLevelIcon(level: Int?): Int {
        // Adds the level to the level-01 icon id, so level 2 gives that id plus 2 and null counts
        // as level 0.
        return R.mipmap.icon_trade_union_level_01 + (level ?: 0)

    }
    fun getRole(roleName: String): String {
        GuildRole.values().forEach {
            if (roleName == it.roleName) {
                return it.role
            }
        }
        return GuildRole.MEMBER.role
    }
    fun getRoleIcon(position: String?): Int {
        return when (position) {
            GuildRole.MASTER.role -> R.mipmap.icon_guild_identity_president
            GuildRole.VICE_MASTER.role -> R.mipmap.icon_guild_identity_vice_president
            GuildRole.HONORARY_MASTER.role -> R.mipmap.icon_guild_identity_honorary_president
            GuildRole.ADMIN.role -> R.mipmap.icon_guild_identity_manager
            GuildRole.MEMBER.role -> R.mipmap.icon_guild_identity_member
            else -> R.mipmap.icon_guild_identity_member
        }
    }

}
