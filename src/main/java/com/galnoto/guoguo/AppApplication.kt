/*
 * Runs the app's startup sequence. The init block sets the skin performance mode and registers the
 * skin-compat view components while the object is built, before onCreate. onCreate restores the
 * logged-in user and sets up the toast and IM context in every process. It leaves account-key
 * migration and the remaining setup to the main process only: routing, download storage, server
 * environment, disk cache, Koin, business init and skin. The theme-switch callbacks only pass
 * through to the base class, and onTerminate shuts down the IM SDK.
 */
package com.galnoto.guoguo

import cn.calravio.common.BaseApplication
import cn.calravio.common.compat.AppCompatButtonCompat
import cn.calravio.common.compat.BackButtonCompat
import cn.calravio.common.compat.NestedScrollViewCompat
import cn.calravio.common.compat.RecyclerViewCompat
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.thirdpart.view.ConstraintLayoutCompat
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.CustomBlackToastStyle
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.arialyy.aria.orm.DelegateWrapper
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.hjq.toast.Toaster
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.nimlib.NimLibSdk
import com.galnoto.guoguo.di.appComponent

import java.io.File

import org.elvedor.component.skin.service.Config
import org.elvedor.component.skin.service.ISwitchThemeSkinObserver
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.ProcessUtils

class AppApplication : BaseApplication(), ISwitchThemeSkinObserver {

    /**
     * Construction finishes before onCreate, so these components are registered before any
     * activity inflates skinned views.
     */
    init {
        Config.getInstance().performanceMode = 2
        // 注册所有全局Skin兼容组件
        ConstraintLayoutCompat.init()
        NestedScrollViewCompat.init()
        BackButtonCompat.init()
        RecyclerViewCompat.init()
        AppCompatButtonCompat.init()
    }

    override fun onCreate() {
        super.onCreate()

        // Computed once and reused by both guarded blocks below.
        val isMainProcess = ProcessUtils.isMainProcess(this) // 判断是否为主进程

        // Migration runs before the restore call, so in the main process the restore reads keys
        // already converted.
        if (isMainProcess) {
            //兼容老版本账号,将之前缓存的useId key进行转换
            UserUtils.migrateLegacyAccountKeys()
        }
        //恢复上次登录的用户
        UserUtils.restoreLastLoginUser()

        //2、预先初始化IM
        preImInit(this)

        // Processes other than the main one stop here and get only the user restore and the
        // preImInit setup.
        if (isMainProcess) {
            //3、基础初始化
            AppUtils.setApplication(this)
            ARouter.init(this)
            DelegateWrapper.init(BaseApplication.applicationContext)
            KekeApplicationProxy.initAria(this@AppApplication)
            // The environment is set to Prd on every main-process start, whatever was selected
            // before.
            ServerEnvManager.setCurrentServer(ServerEnv.Prd)
            initDiskCache()

            //4、初始化 koin
            startKoin {
                androidContext(this@AppApplication)
                modules(appComponent)
            }
            //6、业务
            KekeApplicationProxy.init(this@AppApplication)
            SKinManager.initSkin(this@AppApplication)
        }
    }

    private fun preImInit(context: BaseApplication) {
        //初始化轻量化上下文
        AppContext.init(this)
        //初始化 Toast 并设置样式
        Toaster.init(this)
        Toaster.setStyle(CustomBlackToastStyle())
    }

    /**
     * Creates the preview directory if it is missing and installs it as the default disk cache.
     * The 50L keeps the product in Long: 50 * 1024 * 1024 = 52,428,800 bytes. The count limit is
     * Int.MAX_VALUE, so in practice only the byte size bounds the cache.
     */
    private fun initDiskCache() {
        //初始化预览图片的本地缓存
        //缓存位置：应用缓存目录下的 preview
        val previewFile = File("${cacheDir.path}/preview")
        if (!previewFile.exists()) {
            previewFile.mkdir()
        }
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(
            CacheDiskUtils.getInstance(
                previewFile,
                50L * 1024 * 1024,
                Int.MAX_VALUE
            )
        )
    }

    override fun delayInitSDK() {
        super.delayInitSDK()
    }

    /**
     * This and the neighbouring overrides only delegate to BaseApplication and add no behaviour.
     */
    override fun onThemeSkinSwitchRunOnUiThread() {
        super.onThemeSkinSwitchRunOnUiThread()
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    /**
     * The base teardown runs first, then the IM SDK is released.
     */
    override fun onTerminate() {
        super.onTerminate()
        NimLibSdk.onDestroy()
    }


}
