/*
 * Copies the routing extras into the fields of SkillEditVoiceActivity when ARouter injection runs
 * for it. Each field keeps its current value when its extra is missing.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the routed intent extras into the annotated fields of SkillEditVoiceActivity
class `SkillEditVoiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is called with any other target type.
        val substitute = target as SkillEditVoiceActivity

        // Int extras use getIntExtra with the field as the default, so a missing key leaves it
        // unchanged.
        substitute.skillType = substitute.intent.getIntExtra("params_skill_type", substitute.skillType)
        // If the intent, its extras or the stored string is null, the field keeps its existing
        // value.
        substitute.skillId =
            substitute.intent?.extras?.getString("params_skill_id", substitute.skillId) ?: substitute.skillId
        substitute.skillName = substitute.intent?.extras?.getString("params_skill_title", substitute.skillName) ?: substitute.skillName
        substitute.skillLogo = substitute.intent?.extras?.getString("params_skill_log", substitute.skillLogo) ?: substitute.skillLogo
        substitute.voiceUrl = substitute.intent?.extras?.getString("params_skill_voice_url", substitute.voiceUrl) ?: substitute.voiceUrl
        substitute.voiceDuration = substitute.intent.getIntExtra("params_skill_voice_duration", substitute.voiceDuration)
    }
}
