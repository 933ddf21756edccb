/*
 * Copies the "id" string extra from PerfectInfoActivity's launching intent onto its id field,
 * fetching the SerializationService on each call.
 */
package cn.calravio.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the "id" route parameter into PerfectInfoActivity; ARouter finds this class by name.
class `PerfectInfoActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PerfectInfoActivity
    // A missing extra or extras bundle leaves id at its current value.
    substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
  }
}
