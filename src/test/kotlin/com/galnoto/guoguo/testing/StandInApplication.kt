package com.galnoto.guoguo.testing

import cn.calravio.common.BaseApplication
import cn.calravio.common.net.service.networkModule
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.CustomBlackToastStyle
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.entity.ContentEntity
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.solvimex.im.framework.imbase.app.AppContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import stub.backend.APP_CONFIG
import unnamed.loginViewModelModule
import unnamed.viewModelModule

/**
 * For tests of screens while the app's own Application can't be built: the stand-in servers, then the part of the
 * app's start that screens rely on (routes, toasts, IM context, SVGA loader, the app config the splash keeps, Koin with
 * the network and the ViewModel modules).
 * Use with `@Config(application = StandInApplication::class)`.
 */
open class StandInApplication : BaseApplication() {
    override fun onCreate() {
        StandIns.start()
        // A new process knows no earlier tap; the test clock starts over with each test.
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        forgetOpenedPreferences(this)
        super.onCreate()
        AppContext.init(this)
        Toaster.init(this)
        Toaster.setStyle(CustomBlackToastStyle())
        AppUtils.setApplication(this)
        ARouter.init(this)
        // The app's start sets up its SVGA loader, and the splash keeps the app config it fetches (ContentEntity).
        SvgaLoader.init(this)
        ContentEntity(content = APP_CONFIG).saveContent {}
        // ARouter initialises once per class loader and keeps the first test's application; screens start from this one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
        stopKoin()
        startKoin {
            androidContext(this@StandInApplication)
            modules(listOf(networkModule, viewModelModule, loginViewModelModule))
        }
    }
}
