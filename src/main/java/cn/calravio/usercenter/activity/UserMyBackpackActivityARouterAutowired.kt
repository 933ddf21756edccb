/*
 * Copies the two route extras from the activity's launch intent into its fields. When an extra is
 * absent, the field keeps its current value as the default.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `UserMyBackpackActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override public fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute: UserMyBackpackActivity = target as UserMyBackpackActivity
		substitute.isShowPackage = substitute.intent.getBooleanExtra("parasm_is_show_my_package", substitute.isShowPackage)
		// extras can be null; in that case, or when the key is missing, uid keeps its existing
		// value.
		substitute.uid = substitute.intent.extras?.getString("params_uid", substitute.uid)?: substitute.uid
	}
}
