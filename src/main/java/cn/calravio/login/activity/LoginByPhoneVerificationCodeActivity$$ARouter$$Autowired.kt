/*
 * Fills LoginByPhoneVerificationCodeActivity's phone, scene, code type and bind flags from its
 * launch intent, keeping each field's current value whenever its extra is absent.
 */
package cn.calravio.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginByPhoneVerificationCodeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
     serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
     val substitute = target as LoginByPhoneVerificationCodeActivity
     // Bundle.getString returns the current value when the key is absent or mapped to null, and
     // the elvis keeps it when the intent has no extras bundle at all.
     substitute.phone = substitute.getIntent().getExtras()?.getString("params_login_phone", substitute.phone) ?: substitute.phone
     substitute.scene = substitute.getIntent().getExtras()?.getString("SCENE", substitute.scene) ?: substitute.scene
     substitute.type = substitute.getIntent().getIntExtra("params_get_phone_code_type", substitute.type)
     substitute.isBindPhone = substitute.getIntent().getBooleanExtra("params_is_bind_phone", substitute.isBindPhone)
     substitute.isModifyBindPhone = substitute.getIntent().getBooleanExtra("params_is_modify_bind_phone", substitute.isModifyBindPhone)
  }
}
