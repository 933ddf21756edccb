package com.galnoto.guoguo.activity

import android.view.View
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import cn.calravio.login.activity.LoginActivity
import cn.calravio.usercenter.dialog.UserAgreementDialogFragment
import com.galnoto.guoguo.AppProxyApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.routeFromThisApplication
import com.galnoto.guoguo.testing.settle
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

/**
 * Job 1: the app's own application and launcher against the stand-in servers. A first launch asks for consent; confirming
 * stores it and goes on to the one login the backend's switches pick, after which IM logs in; a later launch skips the
 * agreement; cancelling closes.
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
}
