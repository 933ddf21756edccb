/*
 * When ARouter injects into HeadLinesActivity, this class copies the "params_headlines_list"
 * serializable extra from the launching intent into the activity's headLinesList.
 */
package com.galnoto.guoguo.activity

import cn.calravio.entity.HeadlinesEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by its name
class `HeadLinesActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than HeadLinesActivity makes this cast throw ClassCastException.
        val targetParameter = target as HeadLinesActivity
        // A missing extra leaves headLinesList null.
        targetParameter.headLinesList = targetParameter.intent.getSerializableExtra("params_headlines_list") as ArrayList<HeadlinesEntity>?
    }

}
