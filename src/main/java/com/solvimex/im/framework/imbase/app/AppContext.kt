/*
 * Stores the application context once and hands it out to the IM framework, failing loudly if it
 * is read before init.
 */
package com.solvimex.im.framework.imbase.app

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

/**
 * The application context of the IM framework, set once at app start.
 */
object AppContext {

    @Volatile
    private var sContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // The application context is kept instead of whatever was passed in, so an Activity given
        // here is not held. The passed context is used only when it has none.
        sContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context {
        return sContext ?: throw IllegalStateException("AppContext.init(application) was not called")
    }

    @JvmStatic
    fun getApplication(): Application = getContext() as Application

    @JvmStatic
    fun getAppVersionName(): String {
        val context = getContext()
        return try {
            // Gives an empty string both when versionName is null and when the package lookup
            // fails.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
