/*
 * Sends WeChat login and payment requests through the shared API object held by BaseApplication.
 * It can also check whether the WeChat app is installed. Requests are silently skipped when that
 * API object is null.
 */
package cn.calravio.common.utils

import android.content.Context
import android.content.pm.PackageManager
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.PayBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * @Package    :cn.calravio.common.utils
 * @Desc       :微信唤起相关操作
 */
object WXSdkUtils {

    /**
     * 授权微信登录
     */
    fun authWxLogin() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // A fixed state value is sent with the authorization request.
        req.state = "wechat_sdk_demo_test"
        // If wx_api is null, the safe call means no request is sent and nothing is reported.
        BaseApplication.wx_api?.sendReq(req)
    }

    fun isWeChatInstalled(context: Context): Boolean {
        return try {
            // The lookup throws NameNotFoundException when the package is absent, and that
            // exception is turned into false.
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    //唤起微信支付相关操作
    fun startPay(data: PayBean) {
        // The send result is ignored here. Callers inside the module can use startPayWithResult to
        // learn whether the request was dispatched.
        startPayWithResult(data)
    }

    internal fun startPayWithResult(data: PayBean): Boolean {
        val req = PayReq()
        // Each PayReq field is copied directly from the PayBean, and no values are checked or
        // transformed.
        req.appId = data.appId
        req.partnerId = data.partnerId
        req.prepayId = data.prepayId
        req.packageValue = data.packageValue
        req.nonceStr = data.nonceStr
        req.timeStamp = data.timestamp
        req.sign = data.sign
        // Returns true only when wx_api is non-null and sendReq returns true. A null wx_api gives
        // false.
        return BaseApplication.wx_api?.sendReq(req) == true
    }
}
