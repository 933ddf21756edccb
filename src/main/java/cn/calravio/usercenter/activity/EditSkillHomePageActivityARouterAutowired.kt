/*
 * Fills EditSkillHomePageActivity's skill id, type and name from its launch intent. Each field
 * passes its current value as the default, so only extras that are actually present overwrite it.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditSkillHomePageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditSkillHomePageActivity
        substitute.skillId = substitute.intent.extras?.getString("params_skill_id", substitute.skillId) ?: substitute.skillId
        // mSkillType stays unchanged unless an int is stored under the key.
        substitute.mSkillType = substitute.intent.getIntExtra("params_skill_type", substitute.mSkillType)
        substitute.skillName = substitute.intent.extras?.getString("params_skill_title", substitute.skillName) ?: substitute.skillName
    }
}
