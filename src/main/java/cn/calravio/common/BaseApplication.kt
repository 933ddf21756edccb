/*
 * Tracks the app's activities through lifecycle callbacks: a creation-ordered stack, the currently
 * resumed activity, and a count of started activities. Edges in that count mark moves between
 * foreground and background. On those moves it toggles the IM connection probe, asks
 * IMClientManager to reconnect, and logs how long the foreground session lasted. After privacy
 * consent, a separate entry point installs the log producer and the external exception and
 * diagnostic reporters exactly once. The companion exposes the application instance, a lazily
 * built video cache proxy and the WeChat API handle, and the class also supplies WorkManager's
 * configuration.
 */
package cn.calravio.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.work.Configuration
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.TUIConfig
import com.danikula.videocache.HttpProxyCacheServer
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nimlib.NimLibSdk
import com.solvimex.im.nimlib.utils.installExternalDiagnosticEventReporter
import com.solvimex.im.nimlib.utils.installExternalExceptionReporter
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.Stack
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import unnamed.ProcessUtils

public open class BaseApplication : Application(), Configuration.Provider {

    public var agoraIBinder: IBinder? = null

    public var floatIBinder: IBinder? = null

    /**
     * Read outside the lock first, so later calls return cheaply; it is checked again inside
     * synchronized(this), so that racing callers install the reporters only once.
     */
    @Volatile
    private var aliLogInitialized: Boolean = false

    /**
     * Both flags start false, so the first start of an activity fires onAppForeground, and the
     * first stop that brings the count to zero fires onAppBackground.
     */
    private var lastIsAppBackground: Boolean = false

    private var lastIsAppForeground: Boolean = false

    private var mForegroundActivityCount = 0

    private fun addActivityListener() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Pushed in creation order, so the stack's last element is the newest activity
                // that has not yet been destroyed.
                activitys.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activitys.remove(activity)
                // Compared by identity, so destroying an older activity never clears a newer one
                // that has since resumed.
                if (resumedActivity === activity) {
                    resumedActivity = null
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (resumedActivity === activity) {
                    resumedActivity = null
                }
            }

            override fun onActivityResumed(activity: Activity) {
                resumedActivity = activity
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStarted(activity: Activity) {
                // Example: with A open (count 1), opening B starts B (count 2) and then stops A
                // (count 1), so no state change fires; pressing Home stops B (count 0) and fires
                // onAppBackground.
                mForegroundActivityCount++
                tryNotifyAppStateChange()
            }

            override fun onActivityStopped(activity: Activity) {
                mForegroundActivityCount--
                tryNotifyAppStateChange()
            }
        })
    }

    @Volatile
    private var resumedActivity: Activity? = null
    public val resumedActivityName: String
        get() {
            val activity = resumedActivity ?: return ""
            // Returns an empty string while the resumed activity is finishing or destroyed.
            return if (activity.isFinishing || activity.isDestroyed) "" else activity::class.java.name
        }


    @Suppress("DEPRECATION")
    override fun onCreate() {
        super.onCreate()
        // Set before the process check, so applicationContext and the NimLibSdk.initMMVK call work
        // in every process.
        mApplicationContext = this
        NimLibSdk.initMMVK(this)
        // Other processes return here and register no activity listener, so their foreground and
        // background callbacks never run.
        if (!ProcessUtils.isMainProcess(this)) {
            return
        }
        addActivityListener()

        TUIConfig.init(this)
    }

    // Installs the log producer and external reporters only once, in the main process.
    public fun initAliLogAfterPrivacyConsent() {
        if (!ProcessUtils.isMainProcess(this)) return
        if (aliLogInitialized) return
        synchronized(this) {
            if (aliLogInitialized) return
            // Set before the producer and reporters are installed.
            aliLogInitialized = true
            AliLogService2.initProducer(this)
            installExternalExceptionReporter { event, throwable, properties ->
                val code = LogCodes.fromCode(event) ?: LogCodes.EXTERNAL_EVENT_UNKNOWN
                val eventProperties = if (code == LogCodes.EXTERNAL_EVENT_UNKNOWN) {
                    properties + ("original_event" to event)
                } else {
                    properties
                }
                AliLogService2.reportException(code, throwable, eventProperties, true)
            }
            installExternalDiagnosticEventReporter { event, properties ->
                val code = LogCodes.fromCode(event) ?: LogCodes.EXTERNAL_EVENT_UNKNOWN
                val eventProperties = if (code == LogCodes.EXTERNAL_EVENT_UNKNOWN) {
                    properties + ("original_event" to event)
                } else {
                    properties
                }
                AliLogService2.reportDiagnosticEvent(code, eventProperties, false)
            }
            // Called only after both reporters are installed.
            IMAccountDataDiagnostics.onReporterReady()
        }
    }

    private fun tryNotifyAppStateChange() {
        val foreground = isAppOnForeground
        val background = !foreground
        // Acts only on edges: a callback fires when the state flips, not on every start or stop.
        if (!lastIsAppForeground && foreground) {
            onAppForeground()
        }
        if (!lastIsAppBackground && background) {
            onAppBackground()
        }
        lastIsAppForeground = foreground
        lastIsAppBackground = background
    }

    public val isAppOnForeground: Boolean
        get() = mForegroundActivityCount > 0


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Synchronized
    private fun onAppForeground() {
        IMAccountDataDiagnostics.onAppForeground()
        // The start time is stamped only when it is zero; onAppBackground resets it to 0 after
        // logging, so each foreground session is stamped once.
        if (AppUtils.getAppStartTime() == 0L) {
            AppUtils.setAppStartTime(System.currentTimeMillis())
        }
        // Failures are logged rather than thrown, so a reconnect error cannot crash the activity
        // start callback.
        runCatching {
            NimLibSdk.setAppForegroundConnectionProbe(true)
            IMClientManager.instance.ensureConnectionAsync("app_foreground")
        }.onFailure {
            Log.e("BaseApplication", "IM foreground recovery failed", it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Synchronized
    private fun onAppBackground() {
        IMAccountDataDiagnostics.onAppBackground()
        NimLibSdk.setAppForegroundConnectionProbe(false)
        val durationTime = AppUtils.getAppDurationTime()
        // A session is logged, and the start time reset, only when the duration is positive;
        // otherwise the stored start time is kept.
        if (durationTime > 0) {
            val eventPro = HashMap<String, String>()
            eventPro["event_duration"] = durationTime.toString()
            AliLogService2.addCustomDataLog(
                LogCodes.APPBACKGROUND,
                eventPro
            )
            AppUtils.setAppStartTime(0)
        }
    }

    public val prevActivityName: String
        get() {
            // Returns the activity created just before the newest one, by creation order and not
            // by what is visible.
            if (activitys.size > 1) {
                return activitys.get(activitys.size - 2)::class.java.name
            }
            return ""
        }

    public val currentActiivty: Activity?
        get() {
            if (activitys.size > 0) {
                // Returns the most recently created live activity, which is not necessarily the
                // resumed one.
                return activitys.lastElement()
            }
            return null
        }

    public val currentActiivtyName: String
        get() {
            if (activitys.size > 0) {
                return activitys.lastElement()::class.java.name
            }
            return ""
        }

    public companion object {
        @SuppressLint("StaticFieldLeak")
        private var mApplicationContext: BaseApplication? = null
        public val applicationContext: BaseApplication
        get() = mApplicationContext!!

        @JvmField
        public var proxy: HttpProxyCacheServer? = null
        @JvmStatic
        public fun getProxy(): HttpProxyCacheServer {
            val proxy = proxy
            // Built on first use with a 20-file cache limit and stored in proxy, so later calls
            // reuse the same server.
            return proxy ?: HttpProxyCacheServer.Builder(mApplicationContext)
                .maxCacheFilesCount(20)
                .build().also {
                    this.proxy = it
                }
        }

        public var wx_api: IWXAPI? = null
    }


    public open fun delayInitSDK() {
        // The API is created and registered with the same app id.
        wx_api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true)
        wx_api?.registerApp("WX_APP_ID_PLACEHOLDER")
    }

    //   以下是管理Activity
    private val activitys: Stack<Activity> = Stack()

    // finish Activity
    public fun closeAPP() {
        // Only asks each activity to finish; the stack entries are removed later, in
        // onActivityDestroyed.
        for (activity in activitys) {
            activity.finish()
        }
    }

    /**
     * Supplies WorkManager's on-demand configuration, with logging at INFO and above.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

}
