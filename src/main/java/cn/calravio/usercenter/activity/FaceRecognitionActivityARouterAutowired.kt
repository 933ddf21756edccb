/*
 * Fills FaceRecognitionActivity's name and ID card number from string extras of its launch intent,
 * keeping the current value for any that are missing.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FaceRecognitionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FaceRecognitionActivity
        // Each read falls back twice: to the current value inside getString, and again through the
        // elvis when there are no extras.
        substitute.name = substitute.intent.extras?.getString("params_nickname", substitute.name) ?: substitute.name
        substitute.idCard = substitute.intent.extras?.getString("params_id_card", substitute.idCard) ?: substitute.idCard
    }
}
