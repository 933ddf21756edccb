/*
 * Copies two int extras from the activity's intent into SelectCouponActivity's diamonds and
 * skillType fields, keeping each field's current value when its extra is missing.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectCouponActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a SelectCouponActivity, or the cast throws.
    val substitute = target as SelectCouponActivity
    substitute.diamonds = substitute.intent.getIntExtra("parasm_diamondS", substitute.diamonds)
    substitute.skillType = substitute.intent.getIntExtra("params_skill_type", substitute.skillType)
  }
}
