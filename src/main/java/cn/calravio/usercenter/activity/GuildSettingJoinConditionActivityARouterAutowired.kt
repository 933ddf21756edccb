/*
 * Sets GuildSettingJoinConditionActivity.id from a string extra, keeping the current id when there
 * are no extras or the key is absent or null.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GuildSettingJoinConditionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a GuildSettingJoinConditionActivity, or the cast throws.
        val substitute = target as GuildSettingJoinConditionActivity
        substitute.id = substitute.intent.extras?.getString("params_guild_id", substitute.id) ?: substitute.id
    }
}
