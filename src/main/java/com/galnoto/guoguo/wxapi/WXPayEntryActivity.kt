/*
 * Receives WeChat Pay results from the SDK. onCreate and onNewIntent both hand the current intent
 * to BaseApplication.wx_api, which reports back through onResp. For a pay response, code 0 shows a
 * success toast and posts WXRechargeResultEvent over EventBus, -2 shows a failure toast, and any
 * other code shows nothing. The activity finishes only after a pay response.
 */
package com.galnoto.guoguo.wxapi

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.WXRechargeResultEvent
import cn.calravio.common.utils.ToastUtils

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics())
        return resources
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            BaseApplication.wx_api?.handleIntent(intent, this)

    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the newest delivery, so later reads don't see
        // the stale launch intent.
        setIntent(intent)

            BaseApplication.wx_api?.handleIntent(intent, this)

    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                0 -> {
                    ToastUtils.show("支付成功")
                    //发送事件
                    EventBus.getDefault().post(WXRechargeResultEvent())
                }
                -2 -> ToastUtils.show("支付失败")
            }
            finish()
        }
    }
}
