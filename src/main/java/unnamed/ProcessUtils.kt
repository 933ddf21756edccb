/*
 * Finds the app's main process name and the current process name so callers can tell whether they
 * run in the main process. The current name comes from the platform call on API 28 and up. Below
 * that it falls back to reflection, then to /proc/self/cmdline, with each failure passing to the
 * next step.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import java.io.BufferedReader
import java.io.FileReader
import kotlin.jvm.JvmStatic

object ProcessUtils {
    /** 主进程名 */
    @JvmStatic
    fun getAppMainProcessName(context: Context): String? {
        val ai: ApplicationInfo = context.applicationInfo
        // The package manager lookup runs only when applicationInfo's processName is null or
        // empty, and any error there yields null.
        if (!ai.processName.isNullOrEmpty()) return ai.processName
        return try {
            val pi = context.packageManager.getApplicationInfo(context.packageName, 0)
            pi.processName
        } catch (e: Throwable) {
            null
        }
    }

    /** 兼容性拿“当前进程名” */
    @JvmStatic
    fun getMyProcessNameCompat(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        // 反射（P 之前的兜底）
        try {
            val cls = Class.forName("android.app.ActivityThread")
            val m = cls.getDeclaredMethod("currentProcessName")
            m.isAccessible = true
            val name = m.invoke(null) as? String
            if (!name.isNullOrBlank()) return name
        } catch (_: Throwable) {
        }
        // /proc 兜底
        return try {
            // Spaces, control characters and NUL padding are stripped from the ends of the first
            // line read.
            BufferedReader(FileReader("/proc/self/cmdline")).use { r ->
                r.readLine()?.trim { it <= ' ' }?.trim('\u0000')
            }
        } catch (_: Throwable) {
            null
        }
    }

    /** 是否在“主进程”中运行 */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val my = getMyProcessNameCompat()
        val main = getAppMainProcessName(context)
        // 取不到就当作是主进程
        if (my.isNullOrEmpty() || main.isNullOrEmpty()) return true
        return my == main
    }
}
