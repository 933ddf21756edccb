/*
 * Copies the launch Intent's extras into the reset-password activity's routed fields when ARouter
 * injects it, keeping each field's current value when its extra is missing.
 */
package cn.calravio.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginByFindPwdWithSetActiivty$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
     serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
     // The cast throws ClassCastException if target is any other type.
     val substitute = target as LoginByFindPwdWithSetActiivty
     // A missing extras bundle, a missing key or a null string all leave phone unchanged.
     substitute.phone = substitute.getIntent().getExtras()?.getString("params_login_phone", substitute.phone) ?: substitute.phone
     substitute.uid = substitute.getIntent().getExtras()?.getString("params_login_uid", substitute.uid) ?: substitute.uid
     substitute.code = substitute.getIntent().getExtras()?.getString("params_phone_code", substitute.code) ?: substitute.code
     // type is read straight from the Intent, so without the extra it keeps its default.
     substitute.type = substitute.getIntent().getIntExtra("params_set_pwd_type", substitute.type)
  }
}
