package cn.calravio.usercenter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.data.IMBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.net.service.networkModule
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.testing.forgetOpenedPreferences
import com.galnoto.guoguo.testing.settle
import com.hjq.toast.Toaster
import com.solvimex.im.nim.ShadowMMKV
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BackendServer
import stub.backend.User
import unnamed.userCenterViewModelModule
import unnamed.viewModelModule

/**
 * The user centre's jobs against the backend stand-in: the app's hosts point at it, Koin holds the app's network, app
 * and user-centre modules, and [me] is signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
abstract class UserCenterBackendTest {
    lateinit var backend: BackendServer
    lateinit var me: User

    @Before
    fun startBackend() {
        forgetOpenedPreferences()
        backend = BackendServer()
        val url = backend.start()
        ServerEnv.Prd.mobPlusUrl = url
        ServerEnv.Prd.mobPlusUrlV2 = url
        ServerEnvManager.setCurrentServer(ServerEnv.Prd)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, viewModelModule, userCenterViewModelModule)
        }
        me = newUser("13800000001", "我")
        signIn(me)
    }

    @After
    fun stopBackend() {
        stopKoin()
        backend.stop()
        forgetOpenedPreferences()
    }

    fun newUser(phone: String, name: String): User = synchronized(backend.store) {
        backend.store.newUser(phone).also { it.name = name }
    }

    /** Stores a login for [user] the way the login screens do. */
    fun signIn(user: User) {
        val token = synchronized(backend.store) { backend.store.login(user)["token"].toString() }
        UserUtils.updateLoginUserInfo(UserInfo(uid = user.uid, name = user.name, phone = user.phone, token = token, im = IMBean(token = user.imToken)))
    }

    inline fun <reified T : Any> viewModel(): T = RetrofitServiceProvider.getKoin().get()

    /** Runs [call] and lets the main looper turn until it answers; returns the success value or throws the error. */
    fun <T> await(call: (success: (T) -> Unit, error: (ApiException) -> Unit) -> Unit): T {
        var result: Result<T>? = null
        call({ result = Result.success(it) }, { result = Result.failure(it) })
        val until = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!.getOrThrow()
    }

    /** Brings up [cls] (with [intent]'s extras) as the app starts a screen: routes and toasts ready, its first answers handled. */
    fun <T : Activity> screen(cls: Class<T>, intent: Intent? = null): T {
        val app = RuntimeEnvironment.getApplication()
        Toaster.init(app)
        ARouter.init(app)
        // ARouter initialises once per class loader and keeps the first test's application; screens start from this one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        return Robolectric.buildActivity(cls, intent?.setClass(app, cls)).setup().get().also { settle(80) }
    }
}
