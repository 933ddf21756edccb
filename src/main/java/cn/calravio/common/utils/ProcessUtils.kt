/*
 * Decides whether the current process is the app's main process by comparing the name
 * ActivityManager reports for this pid with the process name in the app's ApplicationInfo.
 */
package cn.calravio.common.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager

object ProcessUtils {
    /**
     * 获取应用的main进程名字
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getMainProcessName(context: Context): String? {
        return context.packageManager.getApplicationInfo(context.packageName, 0).processName
    }

    fun isMainProcess(context: Context?): Boolean {
        // Starts as true, so a null context or any thrown exception counts the process as main.
        var result = true
        try {
            result =
                isPidOfProcessName(context!!, android.os.Process.myPid(), getMainProcessName(context))
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * 判断pid对应的进程名是否为指定的进程名
     */
    fun isPidOfProcessName(context: Context,pid:Int,p_name:String?):Boolean {
        if(p_name==null ) return false
        var result = false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessList = activityManager.runningAppProcesses
        // 遍历所有应用程序进程
        for (ti in appProcessList) {
            // If no running process has this pid, the result stays false.
            if (ti.pid == pid) {
                result = ti.processName == p_name
                break
            }
        }
        return result
    }
}
