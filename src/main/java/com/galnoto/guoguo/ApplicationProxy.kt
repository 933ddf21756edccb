/*
 * Sets up app-wide services when the Application starts: it records a value through AppInfoUtils,
 * registers activity lifecycle callbacks that show or hide the chat room floating window, and
 * prepares the SVGA parser. Third-party SDKs (Bugly crash reporting, the IM client, JPush, the X5
 * WebView and the Pgyer SDK) start only when a user agreement flag stored in MMKV is true.
 * initWithInAgreePrivacy is public, so it can be run again once that flag changes. setJpushAlias
 * stands apart and binds the logged-in user's uid as the push alias.
 */
package com.galnoto.guoguo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.solvimex.im.nim.IMClientManager
import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

import com.blankj.utilcode.util.ProcessUtils
import com.opensource.svgaplayer.SVGAParser
import com.pgyer.pgyersdk.PgyerSDKManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView

import java.util.HashMap

object ApplicationProxy {

    /**
     * The lifecycle listener and SVGA parser are set up on every launch whatever the agreement
     * state, and the stored errorType key is cleared only after the SDK step has run.
     */
    fun init(application: Application) {
        AppInfoUtils.setEnpVer("56c2268890f956d7280e4e8c71ff4d97")
        addActivityLifeCycleListener(application)
        SVGAParser.shareParser().init(application)
        // 第三方SDK初始化的时候需要判断是否同意了隐私条款
        initWithInAgreePrivacy(application)
        MmkvHelper.remove("errorType")
    }

    /**
     * 第三方SDK初始化
     */
    fun initWithInAgreePrivacy(application: Application) {
        // The flag defaults to false, so on a fresh install with no stored value none of these
        // SDKs start.
        if (MmkvHelper.getBool("params_sp_is_show_user_agreement", false)) {
            openBugly(application)
            IMClientManager.instance
                    .initIM(ServerEnvManager.isPreServer(), application)
            initJPush(application)
            initWebView(application)
            initPagerSdk(application)
        }
    }

    /**
     * 添加Activity状态监听
     */
    private fun addActivityLifeCycleListener(application: Application) {
        // Entries are compared with the activity's simple class name, so only an exact name match
        // counts and the package is ignored.
        val filterActivities = arrayListOf(
                "ChatRoomActivity",
                "ChatRoomTransparentActivity")
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            // Resuming one of the two chat room screens hides the float window, and resuming any
            // other activity shows it; the as? cast makes this a no-op when the binder is missing
            // or of another type.
            override fun onActivityResumed(activity: Activity) {
                if (filterActivities.contains(activity.javaClass.simpleName)) {
                    (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service?.onCommand("action_hide")
                } else {
                    (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service?.onCommand("action_SHOW")
                }
            }

            // Every pause hides the window, so it stays hidden in the background and only the next
            // resumed activity decides whether it reappears.
            override fun onActivityPaused(activity: Activity) {
                (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service?.onCommand("action_hide")
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity.javaClass.simpleName == "MainActivity") {

                }
            }
        })
    }

    /**
     * 蒲公英
     */
    private fun initPagerSdk(application: Application) {
        PgyerSDKManager.Init()
                .setContext(application)
                .start()
    }

    /**
     * 开启Bugly
     */
    private fun openBugly(application: Application) {
        // The last argument turns Bugly's debug mode off; channel and version are set right after
        // so that crash reports carry them.
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false)
        CrashReport.setAppChannel(application, AppInfoUtils.getChannel())//设置渠道
        CrashReport.setAppVersion(application, AppInfoUtils.getVersionName())//App的版本
    }

    /**
     * 极光推送
     */
    private fun initJPush(application: Application) {
        // When the flag is false, JPush is not initialised and JCollectionAuth is set to false
        // instead.
        if (MmkvHelper.getBool("params_sp_is_show_user_agreement", false)) {
            JPushInterface.setDebugMode(false)
            JCollectionAuth.setAuth(application, true)
            JPushInterface.init(application)
        } else {
            JCollectionAuth.setAuth(application, false)
        }
    }

    fun setJpushAlias() {
        if (UserUtils.isLogined()) {
            // 101 is the sequence number handed to setAlias, and the alias is the logged-in user's
            // uid; nothing is sent when no user is logged in.
            JPushInterface.setAlias(AppUtils.getContext(), 101, UserUtils.getUserInfo().uid)
        }
    }

    /**
     * 初始化webView
     */
    private fun initWebView(context: Context) {
        // setDataDirectorySuffix exists only from API 28, which is why the call is guarded by this
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //为避免WebView数据目录文件夹名称冲突，为多进程的每个进程都设置一个目录作为WebView的数据目录。
            WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName())
        }
        // Both callbacks are empty, so whether the X5 core or the system kernel ends up in use is
        // not recorded here.
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5: Boolean) {
                //isX5内核 true ,系统内核false
            }

            override fun onCoreInitFinished() {

            }

        })
        //x5内核初始化接口
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

}
