/*
 * Copies ARouter route extras into DelAccountSendCodeActivity. inject casts the target and reads
 * the "params_phone" string into phone; if the extras or the key are missing, the current value is
 * kept.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DelAccountSendCodeActivity$$ARouter$$Autowired` : ISyringe {
/**
* 服务（如果有用到的话）
*/
private var serializationService: SerializationService? = null
override fun inject(target: Any) {
serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
val substitute = target as DelAccountSendCodeActivity
substitute.apply{
this.phone = intent.extras?.getString("params_phone", this.phone)?:this.phone
}
}
}
