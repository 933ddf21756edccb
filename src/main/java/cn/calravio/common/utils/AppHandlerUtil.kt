package cn.calravio.common.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * 主线程与后台线程 Handler
 */
object AppHandlerUtil {

    @get:JvmName("mainHandler")
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getMainHandler(): Handler = mainHandler

    private val background: Handler by lazy {
        val thread = HandlerThread("app-background")
        thread.start()
        Handler(thread.looper)
    }

    @JvmStatic
    fun getBackgroundHandler(): Handler = background

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
