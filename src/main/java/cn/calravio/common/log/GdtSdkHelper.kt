/*
 * Wraps the ad-conversion action SDK and also forwards its events to SolarEngineSdkHelper and the
 * app's custom params. initGDT runs once. A user id set before it runs is held and applied when it
 * finishes. Event calls made before init skip only the action-SDK part.
 */
package cn.calravio.common.log

import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppUtils
import com.qq.gdt.action.ActionUtils
import com.qq.gdt.action.ChannelType
import com.qq.gdt.action.GDTAction

object GdtSdkHelper {

    const val METHOD_ONLOGIN = "LOGIN"
    const val METHOD_ONCHECKOUT = "PURCHASE"
    const val METHOD_ONREGISTER = "REGISTER"
    const val METHOD_PAYMENTCHANNE = "onAddPaymentChannel"
    @Volatile
    private var initialized = false
    /**
     * The latest user id, kept so initGDT can apply one that was set before initialization; an
     * empty string means none.
     */
    private var pendingUserUniqueId = ""

    @Synchronized
    fun initGDT() {
        // Shares the @Synchronized lock with setUserUniqueId, so the pending id and the
        // initialized flag change together.
        if (initialized) return
        GDTAction.setAnidEnable(true)
        GDTAction.init(
            AppUtils.getContext(),
            "YOUR_GDT_USER_ACTION_SET_ID",
            "YOUR_GDT_APP_SECRET_KEY",
            ChannelType.CHANNEL_TENCENT,
            AppInfoUtils.getChannel()
        )
        GDTAction.start()
        initialized = true
        if (pendingUserUniqueId.isNotEmpty()) {
            GDTAction.setUserUniqueId(pendingUserUniqueId)
        }
    }

    @Synchronized
    fun setUserUniqueId(uid: String?) {
        // null is stored as an empty string, while SolarEngineSdkHelper receives the raw value
        // whether or not init has run.
        pendingUserUniqueId = uid.orEmpty()
        SolarEngineSdkHelper.setUserUniqueId(uid)
        if (initialized) {
            GDTAction.setUserUniqueId(pendingUserUniqueId)
        }
    }

    fun clearUserUniqueId() {
        // Passes an empty id, which initGDT will not reapply.
        setUserUniqueId("")
    }

    fun upLogOrderCheckout(
        type: String,
        name: String,
        id: String,
        number: Int,
        isVirtualCurrency: Boolean,
        virtualCurrencyType: String,
        currency: String,
        succes: Boolean
    ) {
        // Checkout events sent before init are dropped entirely.
        if (!initialized) return
        ActionUtils.onCheckout(
            type,
            name,
            id,
            number,
            isVirtualCurrency,
            virtualCurrencyType,
            currency,
            succes
        )
    }

    fun uplogGDTLog(method: String, success: Boolean) {
        SolarEngineSdkHelper.trackSuccessfulConversion(method, success)
        if (initialized) {
            when (method) {
                METHOD_ONLOGIN -> ActionUtils.onLogin(method, success)
                METHOD_ONREGISTER -> ActionUtils.onRegister(method, success)
                // Checkout sends nothing here because upLogOrderCheckout reports it.
                METHOD_ONCHECKOUT -> Unit
                METHOD_PAYMENTCHANNE -> ActionUtils.onAddPaymentChannel(method, success)
            }
        }
        // Runs whether or not init has happened.
        AppInfoUtils.getAppCustomParams()?.upJuliangEvent(method, success)
    }

}
