/*
 * Receives WeChat SDK callbacks for login and mini program launches. onCreate hands the launching
 * intent to BaseApplication.wx_api, which calls back into onResp. The activity closes at once if
 * wx_api is null, if the intent is not handled, or if handling throws. onResp sends a successful
 * SendAuth code over EventBus as a LoginToWXEvent, logs any data returned from a mini program, and
 * then always finishes the activity. getResources resets the configuration so resources resolve
 * with default settings.
 */
package com.galnoto.guoguo.wxapi

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cn.calravio.common.BaseApplication
import cn.calravio.login.event.LoginToWXEvent

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.greenrobot.eventbus.EventBus

class WXEntryActivity :  AppCompatActivity(), IWXAPIEventHandler {

    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val TAG = "WXEntryActivity.class"

    /**
     * Every call replaces the configuration with a default one, so user settings such as font
     * scale don't change how this screen's resources are resolved.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()//设置默认
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            try {
                // A null wx_api makes the call yield null, which also fails the != true check and
                // finishes the activity.
                if (BaseApplication.wx_api?.handleIntent(intent, this) != true) {
                    this@WXEntryActivity.finish()
                }
            } catch (e: Exception) {
                Log.e(TAG, "handleIntent failed", e)
                finish()
            }
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // A null resp or any error code other than ERR_OK falls through to finish() with nothing
        // sent.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (resp is SendAuth.Resp) {
                    val code = resp.code
                    //EventBus 发送code
                    EventBus.getDefault().post(LoginToWXEvent(code))

                    Log.i(TAG, "SendAuth ERR_OK,code=$code")

                } else if (resp?.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    // The cast depends on the type check just above; only a
                    // COMMAND_LAUNCH_WX_MINIPROGRAM response reaches it.
                    val launchResp = resp as WXLaunchMiniProgram.Resp
                    //extMsg 与小程序端约定好传回的数据
                    val extraData = launchResp.extMsg
                    Log.i(TAG, "WXEntryActivity extraData= $extraData")
                    if (!TextUtils.isEmpty(extraData)) {

                    }
                }
            }
        }
        finish()

    }

}
