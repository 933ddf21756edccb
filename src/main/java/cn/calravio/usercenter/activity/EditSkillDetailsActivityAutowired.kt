/*
 * Copies intent extras into EditSkillDetailsActivity's @Autowired fields when ARouter injection
 * runs. Both strings and the int keep the field's current value when the extra is absent. The bean
 * is read as a Serializable and cast, so a missing extra sets it to null.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.core.data.SkillInfoBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditSkillDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target : Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditSkillDetailsActivity
        substitute.skillId =
            if (substitute.intent.extras == null) substitute.skillId
            else substitute.intent.extras!!.getString("params_skill_id", substitute.skillId)
        substitute.skillName =
            if (substitute.intent.extras == null) substitute.skillName
            else substitute.intent.extras!!.getString("params_skill_title", substitute.skillName)
        substitute.skillType =
            substitute.intent.getIntExtra("params_skill_type", substitute.skillType)
        substitute.skillInfoBean =
            substitute.intent.getSerializableExtra("params_skill_info") as SkillInfoBean?

    }
}
