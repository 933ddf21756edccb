/*
 * Copies the two launch extras into a SayHelloTextAddActivity when ARouter injection runs on it.
 * Each field keeps its current value when the intent has no extras bundle or when the bundle lacks
 * that key.
 */
package cn.calravio.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SayHelloTextAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is not a SayHelloTextAddActivity, and a null target also fails
        // here.
        val substitute = `target` as SayHelloTextAddActivity
        substitute.text = 
            if (null == substitute.intent.extras) substitute.text
         else 
            substitute.intent.extras!!.getString("params_sayhello_text", substitute.text)
        
        substitute.imageUrl = 
            if (null == substitute.intent.extras) substitute.imageUrl
         else 
            substitute.intent.extras!!.getString("params_sayhello_image_url", substitute.imageUrl)
        
    }
}
