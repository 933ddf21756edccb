/*
 * Copies the "params_uid" string extra into PersonalHomepageActivity.uid when ARouter.inject runs
 * on it.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PersonalHomepageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PersonalHomepageActivity
        // If extras are absent or the key is missing, uid keeps its current value.
        substitute.uid = substitute.intent.extras?.getString("params_uid", substitute.uid) ?: substitute.uid
    }
}
