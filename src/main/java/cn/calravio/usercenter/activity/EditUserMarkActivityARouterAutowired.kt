/*
 * Sets EditUserMarkActivity.uid from a string extra, leaving uid unchanged when the intent has no
 * extras or no such value.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditUserMarkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is not an EditUserMarkActivity.
        val substitute = target as EditUserMarkActivity
        substitute.uid = substitute.intent.extras?.getString("touid", substitute.uid) ?: substitute.uid
    }
}
