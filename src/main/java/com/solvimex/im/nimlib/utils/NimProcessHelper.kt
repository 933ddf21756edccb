/*
 * Names the current process, from the platform on Android P and later or by finding this pid among
 * the running processes before that. It compares that name with the package name to tell the main
 * process.
 */
package com.solvimex.im.nimlib.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.solvimex.im.nimlib.NimConfig

object NimProcessHelper {

    /**
     * Computed on first use and kept, so an empty name found before a context is configured stays
     * for the life of the process.
     */
    @get:JvmName("processNameCompatibleValue")
    val processNameCompatible: String by lazy { getProcessNameCompatible() }

    fun getProcessNameCompatible(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val context = NimConfig.context() ?: return ""
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: ""
    }

    fun isMainProcess(): Boolean {
        val context = NimConfig.context() ?: return true
        return processNameCompatible == context.packageName
    }

    fun isNotMainProcess(): Boolean = !isMainProcess()
}
