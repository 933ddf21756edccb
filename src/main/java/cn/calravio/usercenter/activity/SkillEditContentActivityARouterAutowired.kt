/*
 * Fills SkillEditContentActivity's skill type, id, name, logo and content from its launch intent.
 * Every read passes the field's current value as the default, so injection keeps whatever the
 * activity declared for extras that were not sent.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SkillEditContentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SkillEditContentActivity
        // skillType is read as an int, so a skill type sent under another type leaves the current
        // value.
        substitute.skillType = substitute.intent.getIntExtra("params_skill_type", substitute.skillType)
        substitute.skillId = substitute.intent.extras?.getString("params_skill_id", substitute.skillId) ?: substitute.skillId
        substitute.skillName = substitute.intent.extras?.getString("params_skill_title", substitute.skillName) ?: substitute.skillName
        substitute.skillLogo = substitute.intent.extras?.getString("params_skill_log", substitute.skillLogo) ?: substitute.skillLogo
        substitute.skillContent = substitute.intent.extras?.getString("params_skill_content", substitute.skillContent) ?: substitute.skillContent
    }
}
