/*
 * Runs the launch screen. It checks a stored privacy-agreement flag, shows a warning on systems
 * below Android 9, requests a device ID, logs launch events, loads server switches and version
 * data, and then routes the user to login, phone binding, profile completion or the main screen.
 * continueStartup picks the first-launch or the returning path. Both paths go through
 * showBelowAndroid9Tip, whose startupContinued flag lets the continuation run at most once, and
 * then into loadData. Its success callback fills AppSwitchConfig before autoSkipPage reads it.
 * Losing the network shows a snackbar, and each connected notice reruns loadData.
 */
package com.galnoto.guoguo.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import cn.jpush.android.api.JPushInterface
import cn.calravio.common.BaseApplication
import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.extension.value
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.log.SolarEngineSdkHelper
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.DeviceIDUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.login.databinding.ModuleLoginActivitySplashBinding
import cn.calravio.login.vm.UserLoginViewModel
import cn.calravio.usercenter.dialog.UserAgreementDialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.bytedance.ads.convert.BDConvert
import com.solvimex.im.framework.imbase.net.NetworkStateManager
import com.galnoto.guoguo.KekeApplicationProxy
import com.galnoto.guoguo.R
import com.galnoto.guoguo.viewmodel.SplashViewModel
import com.snail.antifake.jni.EmulatorDetectUtil
import java.lang.ref.WeakReference
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import javax.net.ssl.SSLHandshakeException
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 闪屏页
 */
@Route(path = "/app/splash_activity")
class SplashActivity(override var mLayoutId: Int = R.layout.module_login_activity_splash) :
    BaseActivity<ModuleLoginActivitySplashBinding>() {


    private val TAG = "SplashActivity.class"

    /**
     * Obtained lazily through Koin's viewModel delegate, so it is first created when loadData or a
     * launch callback touches it.
     */
    private val viewmodel: SplashViewModel by viewModel()

    private var handler: Handler? = null
    private var isFristOpen = false
    /**
     * Set once, inside showBelowAndroid9Tip, so the launch continuation runs at most once per
     * activity instance, even if the dialog button or the caller fires again.
     */
    private var startupContinued = false


    override fun onCreated() {
        continueStartup()
    }

    private fun continueStartup() {
        if (SKinManager.isNightMode) {
            SKinManager.switchSkin(4098)
        }
        // When the intent brings an existing task to the front and the user is logged in, the
        // startup sequence is skipped: the push target, if any, is opened and the splash closes.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (UserUtils.isLogined()) {
                // getExteData returns an empty string rather than null before isAlreadyShow is
                // true, so pushJuamp still runs here; both of its branches open the main activity.
                getExteData()?.let { pushJuamp(it) }
                finish()
                return
            }
        }
        statusBarDarkModeSkin(this)
        DeviceUtils.getManufacturer()
        handler = Handler(Looper.getMainLooper())
        //区分首次启动还是非首次启动，非首次启动直接发送启动事件，首次启动需要等待隐私政策勾选同意过才允许启动
        val isShowUserAgreement = MmkvHelper.getBool("params_sp_is_show_user_agreement", false)
        // The device-ID callback may arrive after the activity has gone, so it reaches the
        // activity only through this reference and skips the work when the activity is finishing
        // or destroyed.
        val activityRef = WeakReference(this)
        if (isShowUserAgreement) {
            //1.非首次启动
            showBelowAndroid9Tip {
                observeNetwork()
                BaseApplication.applicationContext.delayInitSDK()
                DeviceIDUtils.requestDeviceId( BaseApplication.applicationContext) {
                    SolarEngineSdkHelper.refreshOaidFromDeviceId()
                    val timeNum = MmkvHelper.getLong("is_first_time")
                    val map = hashMapOf<String, Any>()
                    if (DateUtils.isToday(timeNum) && timeNum != 0L) {
                        map["is_first_time"] = "no"
                    } else {
                        map["is_first_time"] = "yes"
                    }
                    AliLogService2.addCustomDataLog(LogCodes.APPLAUNCH, map)
                    MmkvHelper.put("is_first_time", System.currentTimeMillis())
                    val activity = activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
                    activity?.let {
                        BDConvert.sendLaunchEvent(it)
                        it.loadData()
                        it.viewmodel.reportAction()
                    }
                }
            }

        } else {
            //2.首次启动，需要等待隐私政策勾选同意过才允许启动
            val userAgreementDialogFragment = supportFragmentManager.findFragmentByTag("UserAgreementDialogFragment").let {
                (it as? UserAgreementDialogFragment) ?: UserAgreementDialogFragment.newInstance()
            }
            // A fragment restored under the tag after recreation is reused rather than added a
            // second time; the listeners below are set in both cases so they point at this
            // activity instance.
            if (!userAgreementDialogFragment.isAdded) {
                supportFragmentManager.beginTransaction().add(userAgreementDialogFragment, "UserAgreementDialogFragment").commitAllowingStateLoss()
            }
            // Confirming stores the flag, so later launches take the returning path. This path
            // then initialises the SDKs and records a first-day start through recordAppStart
            // instead of comparing dates.
            userAgreementDialogFragment.onConfirmListener = {
                MmkvHelper.put("params_sp_is_show_user_agreement", true)
                BaseApplication.applicationContext.delayInitSDK()
                KekeApplicationProxy.initWithInAgreePrivacy(AppUtils.getApplication())
                isFristOpen = true
                showBelowAndroid9Tip {
                    observeNetwork()
                    DeviceIDUtils.requestDeviceId(BaseApplication.applicationContext) {
                        SolarEngineSdkHelper.refreshOaidFromDeviceId()
                        KekeApplicationProxy.initDYSDK()
                        val activity = activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
                        activity?.let {
                            it.recordAppStart()
                            it.loadData()
                            it.viewmodel.reportAction()
                            BDConvert.sendLaunchEvent(it)
                        }
                    }
                }

            }
            // Declining the agreement closes the splash without starting anything.
            userAgreementDialogFragment.onCancelListener = {
                finish()
            }

        }
    }


    private fun autoSkipPage() {
        // If this version check fails, only a toast is shown and the splash stays open with no
        // navigation.
        if (!AppInfoUtils.checkoutVersion("76e9662db7e1494c6f0e65439b00961f")) {
            ToastUtils.showCenter("${AppInfoUtils.getVersionName()}安装包已损坏，请下载最新版本")
            return
        }
        // Routing order for a logged-in user: no phone leads to phone binding, no avatar leads to
        // automatic update or the profile-completion screen, otherwise the push target or the main
        // screen. A user who is not logged in gets the fast login only on a non-emulator device
        // with openFastLogin switched on.
        if (UserUtils.isLogined()) {
            val myUserinfo = UserUtils.userInfo
            if (myUserinfo.phone.isNullOrEmpty()) {
                ARouter.getInstance().build( "/login/login_by_phone_activity")
                    .withBoolean("params_is_bind_phone", true)
                    .navigation()
            } else {
                if (myUserinfo.avatar.isNullOrEmpty()) {
                    if(AppInfoUtils.autoUpdateUserInfo()) {
                        val viewModel by viewModel<UserLoginViewModel>()
                        // Callback codes: 1 shows the loading dialog again, 2 closes the splash, 3
                        // opens the profile-completion screen and closes; any other value only
                        // hides the loading dialog.
                        viewModel.atuoUpdateUserInfo { type ->
                            dismissLoadingDialog()
                            when(type){
                                1->{
                                    showLoading();
                                }
                                2->{
                                    finish()
                                }
                                3->{
                                    ARouter.getInstance().build( "/login/perfect_info_activity").navigation()
                                    finish()
                                }
                            }
                        }
                    }else {
                        ARouter.getInstance().build( "/login/perfect_info_activity").navigation()
                        finish()
                    }

                } else {
                    getExteData()?.let {
                        pushJuamp(it)
                    } ?: ARouter.getInstance().build( "/app/main_activity").navigation()
                    finish()
                }
            }
        } else {
            if (!EmulatorDetectUtil.isEmulator(AppUtils.getContext()) && AppSwitchConfig.openFastLogin.value()) {
                ARouter.getInstance().build("/login/login_activity").navigation()
                finish()
            } else {
                ARouter.getInstance().build( "/login/login_by_phone_activity").navigation()
                finish()
            }
        }
    }


    /**
     * Takes the intent's data URI first and falls back to the JMessageExtra extra. Each call past
     * the isAlreadyShow check also clears the app badge.
     */
    private fun getExteData(): String? {
        if (!AppInfoUtils.isAlreadyShow()) {
            return ""
        }
        var extraStr: String? = null
        if (intent.data != null) {
            extraStr = intent.data.toString()
        }
        if (TextUtils.isEmpty(extraStr) && intent.extras != null) {
            extraStr = intent.extras?.getString("JMessageExtra") //获取极光推送的参数
        }
        JPushInterface.setBadgeNumber(AppUtils.getContext(), 0)
        return extraStr
    }

    /**
     * 获取数据
     */
    private fun loadData() {
        showLoading()
        viewmodel.getBackend()
        // On success, switch, verifySignature, homePageIndex and homePage are copied only when
        // non-null, while the fields from openFastLogin onward are always overwritten.
        viewmodel.getSwitchAndVersion({
            dismissLoadingDialog()
            it.switch?.apply{
                AppSwitchConfig.switch=this
                try {
                    val channel= AppInfoUtils.getChannel()
                    val msg="channel=$channel,version=${AppInfoUtils.getVersionName()},switch=${this},serverVersion=${it.version}"
                    println(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            it.verifySignature?.apply{
                AppSwitchConfig.verifySignature=this
            }
            it.homePageIndex?.apply{
                AppSwitchConfig.homePageList=this
            }
            it.homePage?.apply{
                AppSwitchConfig.homePage=this
            }
            // fetchContent is requested, with an empty callback, only when AppSwitchConfig.init()
            // returns false.
            if (!AppSwitchConfig.init()) {
                viewmodel.fetchContent {}
            }

            AppSwitchConfig.openFastLogin = it.openFastLogin.value()
            AppSwitchConfig.version = it.version
            AppSwitchConfig.forceUpdate = it.forceUpdate
            AppSwitchConfig.updateContent = it.updateContent
            AppSwitchConfig.shieldingEffect = it.shieldingEffect
            AppSwitchConfig.zbzxWeb = it.zbzxWeb
            // Only the value "off" turns both stored room effect preferences off; any other value
            // leaves them as they are.
            if (AppStringUtils.equals("off", AppSwitchConfig.shieldingEffect)) {
                MmkvHelper.put(Constants.PARAMS_ROOM_GIFT_EFFECT, false)
                MmkvHelper.put(Constants.PARAMS_ROOM_ENTER_EFFECT, false)
            }
            // Runs last because autoSkipPage reads openFastLogin, which is assigned just above.
            autoSkipPage()
        }, {
            // Nothing here retries. When the network is down, the snackbar is shown and the reload
            // comes later from observeNetwork when a connected state arrives.
            dismissLoadingDialog()
            // 检查是否为 TLS 证书时间相关错误
            if (it.isTlsCertificateTimeFailure()) {
                ToastUtils.showLong(getString(R.string.splash_certificate_time_error))
            } else {
                ToastUtils.showCenter(it.errorMessage)
            }
            if (!NetworkStateManager.isNetworkConnected()) {
                showNetTips(false)
            }
        })
    }

    private fun observeNetwork() {
        val networkState = NetworkStateManager.getNetworkState()
        // Bound to this activity's lifecycle; each connected value reaches showNetTips(true),
        // which reloads the data.
        networkState.observe(this) { connected: Boolean ->
            showNetTips(connected)
        }
    }

    // 处理极光推送
    private fun pushJuamp(ret: String?) {
        // Stays empty unless ret parses to JSON with an n_extras value. Only a non-empty value is
        // forwarded as params_push_nextras.
        var n_extras = ""
        ret?.apply {
            //得到json的值
            val json = toSafeJsonObject()
            json?.optString("n_extras")?.let {
                n_extras = it
            }
        }
        if (!TextUtils.isEmpty(n_extras)) {
            ARouter.getInstance().build( "/app/main_activity")
                .withString("params_push_nextras", n_extras).navigation()
        } else {
            ARouter.getInstance().build( "/app/main_activity").navigation()
        }
    }

    /**
     * App启动记录
     */
    private fun recordAppStart() {
        // Always logs "yes" for the first day, unlike the date comparison on returning launches,
        // and stores the current time so a launch later today logs "no".
        val map = hashMapOf<String, Any>()
        map["is_first_day"] = "yes"
        AliLogService2.addCustomDataLog(LogCodes.APPLAUNCH, map)
        MmkvHelper.put("is_first_time", System.currentTimeMillis())
        viewmodel.appStart({}, {
        })
    }

    /**
     * Runs onAcknowledged at once on Android 9 or later. On older systems it runs it only after
     * the user presses the warning dialog's button.
     */
    private fun showBelowAndroid9Tip(onAcknowledged: () -> Unit) {
        if (startupContinued || isFinishing || isDestroyed) {
            return
        }
        // The state is checked again at press time because the dialog may be acknowledged after
        // the activity has started finishing.
        val continueFlow = {
            if (!startupContinued && !isFinishing && !isDestroyed) {
                startupContinued = true
                onAcknowledged()
            }
        }
        if (!AppInfoUtils.isBelowAndroid9()) {
            continueFlow()
            return
        }
        // Reuses a dialog restored under the same tag so recreation does not stack a second
        // warning.
        val dialog = supportFragmentManager.findFragmentByTag("belowAndroid9") as? CommDialog
            ?: CommDialog.newInstance()
        dialog.setListener("提示", "当前系统版本低于 Android 9.0，可能出现功能异常，建议升级系统或更换设备。", null, continueFlow, true)
        // Not cancelable, so the button is the only way to continue the startup.
        dialog.isCancelable = false
        if (!dialog.isAdded) {
            dialog.showDialog(supportFragmentManager, "belowAndroid9")
        }
    }

    private fun showNetTips(isConnected: Boolean) {
        // The snackbar needs a view that is attached to a window, so the method does nothing
        // without the binding root or before it is attached.
        val rootView = binding?.root ?: return
        if (!rootView.isAttachedToWindow) return
        // The previous snackbar is dismissed first so messages do not stack; when the network is
        // connected, none is left on screen.
        SnackbarUtils.dismiss()
        if (!isConnected) {
            SnackbarUtils.with(rootView).setMessage("当前无法连接网络，请检查网络设置是否正常")
                .setBottomMargin(300).setDuration(-2).show()
        } else {
            loadData()
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the loading dialog when the activity leaves the screen, so it does not remain
        // after navigation.
        dismissLoadingDialog()
    }


}

/**
 * Walks at most 16 links of the cause chain, skips every link up to the first
 * SSLHandshakeException, and tests only the causes after it. For example, a handshake exception
 * caused by CertificateExpiredException gives true, but a bare CertificateExpiredException with no
 * handshake wrapper gives false.
 */
fun Throwable.isTlsCertificateTimeFailure(): Boolean {
    return generateSequence(this) { it.cause }
        .take(16)
        .dropWhile { it !is SSLHandshakeException }
        .drop(1)
        .any { throwable ->
            throwable is CertificateExpiredException ||
                throwable is CertificateNotYetValidException ||
                (throwable is CertPathValidatorException &&
                    throwable.message?.contains(
                        "its validity interval is out-of-date",
                        ignoreCase = true
                    ) == true)
        }
}
