/*
 * Copies the intent extra "params_skill_id" into a SkillAppraiseDetailsActivity's skillId and
 * keeps the current value when extras or the key are missing.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SkillAppraiseDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives any other target type.
        val substitute = target as SkillAppraiseDetailsActivity
        substitute.skillId =
            substitute.intent.extras?.getString("params_skill_id", substitute.skillId) ?: substitute.skillId
    }
}
