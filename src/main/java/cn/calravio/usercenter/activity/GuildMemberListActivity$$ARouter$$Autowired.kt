/*
 * Copies the string extras params_guild_id and params_guild_role from the launching intent into
 * GuildMemberListActivity's id and role when ARouter injects it; a missing extra leaves the field
 * unchanged.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GuildMemberListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`$this`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: GuildMemberListActivity = `$this` as GuildMemberListActivity
        // Both the getString default and the elvis fall back to the current field, so a missing
        // bundle or key keeps it.
        substitute.id = substitute.intent.extras?.getString("params_guild_id", substitute.id) ?: substitute.id

        substitute.role = substitute.intent.extras?.getString("params_guild_role", substitute.role)?:substitute.role

    }
}
