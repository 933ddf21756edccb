/*
 * Holds the process-wide Application and a foreground-session start time, and offers helpers built
 * on them: context access, foreground checks, session length, error reporting and APK install.
 * Before setApplication runs, getApplication falls back to Utils.getApp(). appStartTime is written
 * through setAppStartTime and read by getAppDurationTime, with 0 meaning no session.
 */
package cn.calravio.common.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.solvimex.im.nimlib.utils.postCatchedException as reportCaught
import java.io.File

/**
 * 应用级工具：全局 Application、前后台判断、前台时长、异常上报、安装包安装
 */
object AppUtils {

    private var application: Application? = null

    /**
     * 本次进入前台的时间（毫秒），0 表示当前不在前台会话中
     */
    @Volatile
    private var appStartTime = 0L

    @JvmStatic
    fun setApplication(app: Application) {
        application = app
    }

    /**
     * setApplication 之前回退到 utilcode 记录的 Application
     */
    @JvmStatic
    fun getApplication(): Application = application ?: com.blankj.utilcode.util.Utils.getApp()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun postCatchedException(t: Throwable?) {
        reportCaught(t)
    }

    @JvmStatic
    fun setAppStartTime(time: Long) {
        appStartTime = time
    }

    @JvmStatic
    fun getAppStartTime(): Long = appStartTime

    /**
     * 本次前台停留时长（秒），不在前台会话中时为 0
     */
    @JvmStatic
    fun getAppDurationTime(): Long {
        // The volatile field is read once, so the zero check and the subtraction use the same
        // value even if another thread resets it in between. Example: a start of 10_000 and a
        // current time of 75_500 give 65 seconds, with the division truncating.
        val start = appStartTime
        return if (start == 0L) 0L else (System.currentTimeMillis() - start) / 1000
    }

    /**
     * Android 7.0 以下视为低版本系统
     */
    @JvmStatic
    fun isOsVersionLow(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.N

    @JvmStatic
    fun isAppOnForeground(): Boolean {
        val context = getContext()
        // A missing ActivityManager or a null process list is reported as background rather than
        // throwing.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val processes = am.runningAppProcesses ?: return false
        // Only a process whose name equals the package name counts, and only if its importance is
        // exactly FOREGROUND.
        return processes.any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /**
     * 通过 FileProvider 安装 apk
     */
    @JvmStatic
    fun installApk(context: Context, file: File, authority: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, authority, file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // NEW_TASK lets the install screen start from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
