/*
 * Copies the phone and password-type extras from the launching intent into a
 * LoginByFindPwdActivity, which calls inject during onCreated.
 */
package cn.calravio.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginByFindPwdActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginByFindPwdActivity

        // When either extra is absent, the field keeps its current value, so the defaults of an
        // empty phone and type 2 survive.
        substitute.mPhone = substitute.intent.extras?.getString("params_phone") ?: substitute.mPhone
        substitute.type = substitute.intent.getIntExtra("params_set_pwd_type", substitute.type)
    }
}
