/*
 * Copies the activity's launch extras into its @Autowired fields, using keys that match the
 * annotation names. When an extra is absent, each field keeps its current value.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AccountAndSecurityShowActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AccountAndSecurityShowActivity
    // When the intent has no extras bundle at all, both strings keep their defaults.
    substitute.idcard = if (substitute.intent.extras == null) substitute.idcard else substitute.intent.extras!!.getString("toidcard", substitute.idcard)
    substitute.idname = if (substitute.intent.extras == null) substitute.idname else substitute.intent.extras!!.getString("toname", substitute.idname)
    substitute.isSignedAgreement = substitute.intent.getBooleanExtra("signed", substitute.isSignedAgreement)
  }
}
