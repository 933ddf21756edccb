/*
 * Starts the app's SDKs and services from one singleton. init runs the setup that does not depend
 * on consent, then calls initWithInAgreePrivacy, which returns early unless the stored
 * user-agreement flag is true. The shared BaseService is built lazily from the current server
 * environment, and the heartbeat needs it, so initHeatBeatWithRetry keeps retrying on the main
 * looper until the environment supplies a URL. Activity lifecycle callbacks show or hide a
 * floating window through the binder held by BaseApplication. RFix, X5 WebView, JPush and Bugly
 * are configured here, and their outcomes are written to crash user data or custom logs.
 */
package com.galnoto.guoguo

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.app.ActivityCompat

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.data.JPushCollectControl
import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.chatroom.floating.GlobalActivityLifecycleMonitor
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.heartbeat.GlobalHeartbeatManager
import cn.calravio.common.heartbeat.HeartbeatRepository
import cn.calravio.common.js.DyPayHelper
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.AppCrashReporter
import cn.calravio.common.log.GdtSdkHelper
import cn.calravio.common.log.LogCodes
import cn.calravio.common.log.SolarEngineSdkHelper
import cn.calravio.common.net.service.BaseService
import cn.calravio.common.net.service.NetRequestManager
import cn.calravio.common.permission.PermissionCompatDelegate
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.UserUtils

import com.arialyy.aria.core.AriaConfig
import com.blankj.utilcode.util.ProcessUtils
import com.bralazo.chat.manager.UnreadCountManager
import com.solvimex.im.framework.imbase.net.NetworkStateManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.galnoto.guoguo.friend.FriendApplyPushSubscriber
import com.galnoto.guoguo.logupload.ImLogUploader
import com.galnoto.guoguo.message.MessageReminderManager
import com.galnoto.guoguo.shiply.CustomRFixLog
import com.opensource.svgaplayer.SVGAParser
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.rfix.entry.DefaultRFixApplicationLike
import com.tencent.rfix.lib.RFix
import com.tencent.rfix.lib.RFixInitializer
import com.tencent.rfix.lib.RFixListener
import com.tencent.rfix.lib.RFixParams
import com.tencent.rfix.lib.config.PatchConfig
import com.tencent.rfix.lib.entity.RFixPatchResult
import com.tencent.rfix.loader.entity.RFixLoadResult
import com.tencent.rfix.loader.log.RFixLog
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView

import java.io.File

object KekeApplicationProxy {

    private const val TAG = "KekeApplicationProxy"
    /**
     * Stays null until ensureBaseServiceInitialized sees a non-empty URL. Nothing in this object
     * resets it afterwards, so the first URL found is the one used for the rest of the process.
     */
    private var baseServiceInstance: BaseService? = null
    /**
     * With 10 retries spaced 1000 ms apart, the heartbeat waits roughly 10 seconds after the first
     * attempt before giving up.
     */
    private const val HEARTBEAT_INIT_MAX_RETRY = 10
    private const val HEARTBEAT_INIT_RETRY_DELAY = 1000L //1秒
    /**
     * Never reset, so the retry budget is shared by every initHeatBeatWithRetry call in the
     * process, not given anew to each one.
     */
    private var heartbeatInitRetryCount = 0

    /**
     * Being lateinit, it throws UninitializedPropertyAccessException if read before assignment,
     * and only this object can assign it.
     */
    lateinit var instance: AppApplication
        private set


    /**
     * Tries to create the service on every read while it is still missing. If the environment has
     * no URL yet, callers get an IllegalStateException rather than a null.
     */
    val baseService: BaseService
        get() {
            ensureBaseServiceInitialized()
            return baseServiceInstance
                ?: throw IllegalStateException("BaseService not initialized, env may not be ready yet.")
        }

    /**
     * 懒加载 baseService，只在首次取时才真正创建
     */
    private fun ensureBaseServiceInitialized() {
        if (baseServiceInstance != null) return

        // A null environment and an empty mobPlusUrl take the same path: log a warning, leave the
        // instance null, and let the next call try again.
        val env = ServerEnvManager.currentServerEnv
        val baseUrl = env?.mobPlusUrl

        if (baseUrl.isNullOrEmpty()) {
            Log.w(
                TAG,
                "ensureBaseServiceInitialized: env not ready, baseUrl is null"
            )
            return
        }

        baseServiceInstance = NetRequestManager.sIntance
            .create(BaseService::class.java, baseUrl)

        Log.i(TAG, "ensureBaseServiceInitialized: baseService created with $baseUrl")
    }

    /**
     * Runs the steps that do not depend on consent, then the two consent-gated paths. The
     * permission delegate is installed here so that removePermissionLayer can later find it by
     * type.
     */
    @Suppress("DEPRECATION")
    fun init(application: Application) {
        GlobalActivityLifecycleMonitor.init(application)

        AppInfoUtils.setEnpVer("76e9662db7e1494c6f0e65439b00961f")


        SolarEngineSdkHelper.preInit(application)


        addActivityLifeCycleListener(application)


        //注册cmp解析svga
        SVGAParser.shareParser().init(application)
        //注册全局svga加载方式
        SvgaLoader.init(application)

        // initWithInAgreePrivacy and initDYSDK both check the same MMKV agreement flag, so before
        // consent both do nothing.
        initWithInAgreePrivacy(application)
        initDYSDK()

        // Clears the stored "errorType" key on every init.
        MmkvHelper.remove("errorType")



        ActivityCompat.setPermissionCompatDelegate(PermissionCompatDelegate())
    }

    /**
     * Runs only when the agreement flag is true. Bugly is set up before IM, JPush and RFix start.
     * The first heartbeat attempt runs synchronously here, and later ones are posted with a delay.
     */
    fun initWithInAgreePrivacy(application: Application) {
        // 检查用户是否已经同意隐私政策
        if (!MmkvHelper.getBool("params_sp_is_show_user_agreement", false)) {
            return
        }
        BaseApplication.applicationContext.initAliLogAfterPrivacyConsent();

        SolarEngineSdkHelper.initAfterPrivacyConsent(application)

        NetworkStateManager.init(application)
        //注册Bugly崩溃监听
        openBugly(application)

        initSMSdk()
        IMClientManager.instance.initIM(ServerEnvManager.isPreServer(), application)
        // The IM pushes the app acts on (orders, find-a-buddy grabs, friend applies) reach it through these observers.
        ConversationManager.getInstance().registerObserver()
        FriendApplyPushSubscriber.start()
        initJPush(application)
        initWebView(application)
        GdtSdkHelper.initGDT()
        MessageReminderManager.init()
        ImLogUploader.start()
        initRFix(application)
        //心跳机制
        initHeatBeatWithRetry()

        DyPayHelper.initDyPay()

        //全局未读数
        UnreadCountManager.init()

        // This call does not set inited, so a later initAria call still runs its own
        // AriaConfig.init and download settings.
        AriaConfig.init(application.applicationContext)
            .aConfig
            .setLogLevel(
                8
            )

    }

    /**
     * Double-checked locking. The first check skips the lock once setup is done, and the second
     * stops two threads that passed it together from both configuring Aria. The context argument
     * is used only on the first successful call.
     */
    fun initAria(context: Context) {
        if (inited) return

        synchronized(this) {
            if (!inited) {
                // 初始化 Aria 配置
                AriaConfig.init(context)
                val dConfig = AriaConfig.getInstance().dConfig


                // 设置同时下载的最大任务数
                dConfig.setMaxTaskNum(2)
                // 设置下载线程数
                dConfig.setThreadNum(1)
                // 设置任务重试下载的次数，默认不重试
                dConfig.setReTryNum(1)
                // 任务重试下载的间隔，单位毫秒
                dConfig.setReTryInterval(2000)
                // 设置下载限速大小，单位是 kb， “0” 表示不限速
                dConfig.setMaxSpeed(0)

                inited = true
            }
        }
    }

    /**
     * Volatile so that the unlocked read in initAria sees the write made inside the synchronized
     * block.
     */
    @Volatile
    private var inited = false

    /**
     * Does nothing when the agreement flag is false or getAppCustomParams returns null.
     */
    fun initDYSDK() {
        if (MmkvHelper.getBool("params_sp_is_show_user_agreement", false)) {//同意协议时初始化
            AppInfoUtils.getAppCustomParams()?.initJuliangSdk()


        }
    }

    //jpush设置alias（用户id，保证唯一性）
    fun setJpushAlias() {
        if (MmkvHelper.getBool("params_sp_is_show_user_agreement", false)) {
            if (UserUtils.isLogined()) {
                JPushInterface.setAlias(AppUtils.getContext(), 101, UserUtils.getUserInfo().uid)
                //用户登录时，根据是否设置收到message，来设置推送开关状态（默认接收）
                if (MmkvHelper.getBool("receive_message_notification", true)) {
                    JPushInterface.resumePush(AppUtils.getContext())
                }
            }
        }
    }

    private fun addActivityLifeCycleListener(application: Application) {
        // Matches on simpleName, so only these exact class names count, whatever their package.
        // Any other activity, including a subclass with a different name, is treated as a non-room
        // page.
        val list = listOf(
            "AuctionRoomActivity",
            "GameRoomActivity",
            "ChatRoomActivity",
            "DistributionOrdersRoomActivityV2",
            "DistributionOrdersRoomActivity",
            "ChatRoomTransparentActivity"
        )

        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {}

            // For example, resuming ChatRoomActivity sends "action_hide", while resuming
            // MainActivity sends "action_SHOW". If the binder is missing or is not a
            // FloatWindowBinder, the safe calls skip the command.
            override fun onActivityResumed(activity: Activity) {
                //房间类页面隐藏悬浮窗，其它页面显示
                if (list.contains(activity.javaClass.simpleName)) {
                    (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service
                        ?.onCommand("action_hide")
                } else {
                    (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service
                        ?.onCommand("action_SHOW")
                }
            }

            // Every pause hides the window, so during a switch it stays hidden until the next
            // resumed activity decides again.
            override fun onActivityPaused(activity: Activity) {
                (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service
                    ?.onCommand("action_hide")
            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (activity.javaClass.simpleName == "MainActivity") {
                }
            }
        })
    }

    @SuppressLint("RestrictedApi")
    fun removePermissionLayer() {
        // Acts only when the installed delegate is the PermissionCompatDelegate set by init. It
        // passes the current top activity to that delegate.
        val delegate = ActivityCompat.getPermissionCompatDelegate()
        if (delegate is PermissionCompatDelegate) {
            val topActivity = RunningActivityManager.getTopActivity()
            delegate.removePermissionLayer(topActivity)
        }
    }

    /**
     * On success, the result holds the config id, the patch type and the first 8 characters of the
     * version; a version "a1b2c3d4e5" shows as "a1b2c3d4". On failure, only the loader result code
     * is reported.
     */
    fun getLoadResult(): String {
        val loadResult: RFixLoadResult = RFix.getInstance().getLoadResult()
        return if (loadResult.isLoaderSuccess()) {
            val patchInfo = loadResult.patchInfo
            val taskId = patchInfo.configId.toString()
            val patchType = patchInfo.patchType
            val patchVersion = patchInfo.version.substring(0, 8)
            String.format("补丁加载成功: 任务ID=%s 类型=%s 版本=%s", taskId, patchType, patchVersion)
        } else {
            String.format("补丁加载失败: 错误码=%s", loadResult.result)
        }
    }

    private fun loadDuration() {
    }

    /**
     * Trace: the first attempt fails, so the count becomes 1 and a retry is posted 1 s later. Once
     * the count reaches 10, the next failing attempt simply returns, so there are at most 11
     * attempts. After the service exists, isInitialized stops a second init or start, and init
     * must come before start.
     */
    private fun initHeatBeatWithRetry() {
        ensureBaseServiceInitialized()
        if (baseServiceInstance == null) {
            //进入重试流程，env可能还没拉到
            if (heartbeatInitRetryCount >= HEARTBEAT_INIT_MAX_RETRY) {
                return
            }
            heartbeatInitRetryCount++

            Handler(Looper.getMainLooper()).postDelayed({
                initHeatBeatWithRetry()
            }, HEARTBEAT_INIT_RETRY_DELAY)
            return
        }

        val hb = GlobalHeartbeatManager
        if (hb.isInitialized()) return

        // The baseService getter cannot throw here, because the null case returned above.
        hb.init(HeartbeatRepository(baseService))

        hb.start()
    }

    /**
     * Sums the folder recursively and converts to MB; for example, 5,242,880 bytes logs as 5.00
     * MB.
     */
    private fun logGlideCacheSize(context: Context) {
        val folder = File(context.cacheDir, "glide_cache")
        if (folder.exists() && folder.isDirectory) {
            val sizeInBytes = getFolderSize(folder)
            val sizeInMB = sizeInBytes.toDouble() / (1024 * 1024)
            Log.d("Cache", String.format("glide_cache 实际占用空间：%.2f MB", sizeInMB))
        } else {
            Log.e("Cache", "缓存目录不存在或不是目录")
        }
    }

    /**
     * listFiles returns null for unreadable paths, and the safe call counts those as 0.
     * Subdirectories are added through recursion.
     */
    private fun getFolderSize(file: File): Long {
        var size = 0L
        file.listFiles()?.forEach {
            size += if (it.isDirectory) getFolderSize(it) else it.length()
        }
        return size
    }

    /**
     * With consent, AppSwitchConfig.switch on, and the channel equal to one of the six listed
     * names, JPush is never initialised. Otherwise, debug mode, background long connection and
     * MAC/IMEI/IMSI collection are all turned off before JPushInterface.init runs.
     */
    private fun initJPush(application: Application) {
        // 检查用户是否已经同意隐私协议
        val hasUserAgreedPrivacy = MmkvHelper.getBool(
            "params_sp_is_show_user_agreement",
            false
        )

        if (hasUserAgreedPrivacy) {

            //开关开启时，华为、oppo、vivo、xiaomi、应用宝、荣耀渠道直接跳过
            val channel = AppInfoUtils.getChannel()
            if (AppSwitchConfig.switch) {
                if (channel == "huawei" || channel == "oppo" || channel == "vivo" || channel == "xiaomi" || channel == "yingyongbao" || channel == "honor") {
                    return
                }
            }

            //关闭debug模式
            JPushInterface.setDebugMode(false)

            JPushInterface.setKeepLongConnInBackground(
                application,
                false
            )
            //去掉Mac ,imei ,imsi数据收集,关闭限制设备地址Mac的数据收集
            val builder = JPushCollectControl.Builder()
            builder.mac(false)
            //关闭限制设备串码IMEI的数据收集
            builder.imei(false)
            //关闭限制设备串码IMSI的数据收集
            builder.imsi(false)
            JPushInterface.setCollectControl(application, builder.build())
            JCollectionAuth.setAuth(application, true)
            JPushInterface.init(application)
        }
    }


    /**
     * Skipped when getAppCustomParams returns null.
     */
    private fun initSMSdk() {
        AppInfoUtils.getAppCustomParams()?.initSMSdk()
    }

    /**
     * When the crash reporter asks for it, the system WebView is forced and the reason is
     * recorded. runCatching keeps a CrashReport failure from stopping startup. The TBS settings
     * must be applied before initX5Environment.
     */
    private fun initWebView(application: Context) {
        if (AppCrashReporter.shouldForceSystemWebView(application)) {
            QbSdk.forceSysWebView()
            runCatching {
                CrashReport.putUserData(application, "webview_fallback", "prior_tbs_functor_crash")
            }
        }
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        // From Android P onward, WebView data directories cannot be shared between processes, so
        // the current process name is used as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName())
        }
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5Core: Boolean) {
                reportWebViewKernel(application, isX5Core)
            }

            override fun onCoreInitFinished() {
            }
        })


    }

    /**
     * On Android O and later, the provider is package@version, or "unknown" if none is reported.
     * Below O it is "android-<sdk>", for example "android-25". Any failure in this block is logged
     * as a warning instead of being thrown.
     */
    private fun reportWebViewKernel(context: Context, isX5Core: Boolean) {
        runCatching {
            val webViewProvider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WebView.getCurrentWebViewPackage()?.let { packageInfo ->
                    "${packageInfo.packageName}@${packageInfo.versionName}"
                } ?: "unknown"
            } else {
                "android-${Build.VERSION.SDK_INT}"
            }
            val processName = ProcessUtils.getCurrentProcessName()
            CrashReport.putUserData(context, "webview_kernel", if (isX5Core) "x5" else "system")
            CrashReport.putUserData(context, "webview_provider", webViewProvider)
            CrashReport.putUserData(context, "webview_process", processName)
            CrashReport.putUserData(
                context,
                "x5_version",
                QbSdk.getTbsVersion(context).toString()
            )
            Log.i(
                TAG,
                "WebView initialized: kernel=${
                    if (isX5Core) "x5" else "system"
                }, provider=$webViewProvider"
            )
        }.onFailure {
            Log.w(TAG, "Unable to report WebView kernel", it)
        }
    }

    /**
     * The channel, uid and version are read once at this point, so a login that happens later is
     * not reflected here. The fatal handler is installed after Bugly has initialised.
     */
    private fun openBugly(application: Application) {
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false)
        CrashReport.setAppChannel(application, AppInfoUtils.getChannel())
        CrashReport.setUserId(application, UserUtils.getUserInfo().uid)
        CrashReport.setAppVersion(application, AppInfoUtils.getVersionName())
        AppCrashReporter.installFatalHandler(application)
    }

    private fun initRFix(application: Application) {
        RFixLog.setLogImpl(CustomRFixLog())
        //初始化sdk
        val builder: RFixParams =
            RFixParams("YOUR_RFIX_APP_ID", "YOUR_RFIX_APP_KEY")
                .setDeviceManufacturer(Build.MANUFACTURER)
                .setDeviceModel(Build.MODEL)
                .setUserId(UserUtils.getUserInfo().uid)
                .setCustomProperty("channel", AppInfoUtils.getChannel())
                .setCustomProperty("tVersion", AppInfoUtils.getVersionName() + "." + if (AppInfoUtils.getChannel() == "oppo") "6" else "0")
        val applicationLike = DefaultRFixApplicationLike.createApplicationLike(application)
        RFixInitializer.initialize(
            applicationLike, builder, object : RFixListener {
                override fun onConfig(
                    success: Boolean,
                    resultCode: Int,
                    patchConfig: PatchConfig
                ) {
                    //补丁配置拉取结果
                }

                override fun onDownload(
                    success: Boolean,
                    resultCode: Int,
                    patchConfig: PatchConfig,
                    patchFilePath: String
                ) {
                    //补丁下载结果
                }

                override fun onInstall(
                    success: Boolean,
                    resultCode: Int,
                    patchResult: RFixPatchResult
                ) {
                    //补丁安装结果
                    if (success && patchResult.isPatchSuccessFirstTime()) {
                        val properties = HashMap<String, Any>()
                        properties["loadResult"] = getLoadResult()
                        AliLogService2.addCustomDataLog(LogCodes.RFix, properties)
                    }
                }
            })
    }
}
