package com.galnoto.guoguo.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.download.VersionUpgradeDialog
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import cn.calravio.login.activity.LoginActivity
import cn.calravio.usercenter.dialog.UserAgreementDialogFragment
import com.galnoto.guoguo.AppProxyApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.routeFromThisApplication
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import java.io.File
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The app's own application and launcher against the stand-in servers. A first launch asks for consent; confirming
 * stores it and goes on to the one login the backend's switches pick, after which IM logs in; a later launch skips the
 * agreement; cancelling closes. App update: a newer version the operators publish is offered under 检查更新 and its APK
 * downloaded for the installer; a failed download gives the buttons back for another try.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.App::class)
class AppStartTest {
    /**
     * The app's own application as a device runs it: Robolectric ends each test with onTerminate, which a device never
     * calls; there the app's NimLibSdk.onDestroy would shut down the IM client that the later tests of this sandbox share.
     */
    class App : AppProxyApplication() {
        override fun onTerminate() {}
    }

    companion object {
        /** The settings point at the servers before the application starts. */
        @BeforeClass
        @JvmStatic
        fun servers() {
            StandIns.startBeforeApplication()
        }
    }

    private val agreed = "params_sp_is_show_user_agreement"

    @Before
    fun freshInstall() {
        // Another test of this sandbox may have pointed the app at another server.
        StandIns.start()
        routeFromThisApplication()
        UserUtils.logout(true)
        MmkvHelper.remove(agreed)
    }

    private var splashScreen: ActivityController<SplashActivity>? = null

    /**
     * Each test's application starts Koin again. The splash is destroyed, so that its view model's requests end with it
     * and no late screen lands in the next test.
     */
    @After
    fun stopApp() {
        splashScreen?.pause()?.stop()?.destroy()
        stopKoin()
        synchronized(StandIns.backend.store) { StandIns.backend.store.apply { appVersion = ""; apk = null } }
        AppSwitchConfig.version = ""
    }

    private fun launch(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).also { splashScreen = it }.setup().get().also { settle() }

    private fun agreement(splash: SplashActivity) =
        splash.supportFragmentManager.findFragmentByTag("UserAgreementDialogFragment") as UserAgreementDialogFragment?

    private fun startedScreen(): String? {
        settle(400) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className
    }

    @Test
    fun firstLaunchAsksForConsentThenGoesOnToOneLoginAfterWhichIMLogsIn() {
        val splash = launch()
        val dialog = agreement(splash)!!
        assertNull(startedScreen())
        dialog.requireView().findViewById<View>(cn.calravio.usercenter.R.id.btnMyTradeUnion)!!.performClick()
        assertEquals(LoginActivity::class.java.name, startedScreen())
        assertTrue(MmkvHelper.getBool(agreed, false))
        assertTrue(splash.isFinishing)
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        settle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        // Signed in as a login leaves it, the user gets into IM with what the backend gave, on the IM the consent started.
        StandIns.signIn("13900000011", "新用户")
        settle(400) { IMClientManager.instance.IMStatusCode == IMStatusCode.LOGIN_SUCCESS }
        assertEquals(IMStatusCode.LOGIN_SUCCESS, IMClientManager.instance.IMStatusCode)
    }

    @Test
    fun laterLaunchSkipsTheAgreement() {
        MmkvHelper.put(agreed, true)
        val splash = launch()
        assertNull(agreement(splash))
        assertEquals(LoginActivity::class.java.name, startedScreen())
    }

    @Test
    fun cancellingTheAgreementCloses() {
        val splash = launch()
        agreement(splash)!!.requireView().findViewById<View>(cn.calravio.usercenter.R.id.tvCancel)!!.performClick()
        settle()
        assertTrue(splash.isFinishing)
        assertFalse(MmkvHelper.getBool(agreed, false))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test
    fun aNewerVersionIsOfferedAndItsApkHandedToTheInstaller() {
        val store = StandIns.backend.store
        synchronized(store) { store.appVersion = "9.0.0" }
        MmkvHelper.put(agreed, true)
        launch()
        startedScreen()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        // 关于我们 in the settings opens this screen; its list offers 检查更新.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get().also { settle() }
        val rows = about.binding!!.rvAction
        (0 until rows.childCount).map(rows::getChildAt).first { "检查更新" in screenText(it) }.performClick()
        val dialog = ShadowDialog.getLatestDialog() as VersionUpgradeDialog
        assertEquals("发现新版本V9.0.0", dialog.findViewById<TextView>(cn.calravio.common.R.id.title)!!.text.toString())
        val update = dialog.findViewById<TextView>(cn.calravio.common.R.id.positiveBtn)!!

        // No APK published yet: the dialog tells of the failed download.
        update.performClick()
        settle(200) { lastToast() == "下载失败" }
        assertEquals("下载失败", lastToast())

        val apk = "PK guoguo 9.0.0".toByteArray()
        synchronized(store) { store.apk = apk }
        update.performClick()
        settle(400) { update.text.toString() == "安装" }
        update.performClick()
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.galnoto.guoguo.fileProvider/download/guoguo-9.0.0.apk", install.dataString)
        assertTrue(apk.contentEquals(File(about.getExternalFilesDir(null), "download/guoguo-9.0.0.apk").readBytes()))
    }

    @Test
    fun aFailedDownloadGivesTheUpdateButtonBack() {
        val store = StandIns.backend.store
        synchronized(store) { store.appVersion = "9.0.1"; store.apk = "PK guoguo 9.0.1".toByteArray() }
        MmkvHelper.put(agreed, true)
        launch()
        startedScreen()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get().also { settle() }
        val rows = about.binding!!.rvAction
        (0 until rows.childCount).map(rows::getChildAt).first { "检查更新" in screenText(it) }.performClick()
        val dialog = ShadowDialog.getLatestDialog() as VersionUpgradeDialog
        val update = dialog.findViewById<TextView>(cn.calravio.common.R.id.positiveBtn)!!

        // The APK can't be saved (its place is taken), so the download fails; the user can try again.
        val saved = File(about.getExternalFilesDir(null), "download/guoguo-9.0.1.apk").apply { mkdirs() }
        update.performClick()
        settle(400) { lastToast()?.contains("guoguo-9.0.1.apk") == true }
        assertEquals("update button after the failed download", View.VISIBLE, update.visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(cn.calravio.common.R.id.fl_cancel)!!.visibility)

        saved.delete()
        update.performClick()
        settle(400) { update.text.toString() == "安装" }
        assertEquals("安装", update.text.toString())
    }
}
