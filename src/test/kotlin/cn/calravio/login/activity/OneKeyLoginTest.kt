package cn.calravio.login.activity

import android.telephony.TelephonyManager
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.UserUtils
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** One-key login with the carrier number logs in to the account of the SIM's phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class OneKeyLoginTest {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    /** Each test starts signed out, as after a fresh install, with the install's check value the app's start sets. */
    @Before
    fun signedOut() {
        UserUtils.logout(true)
        AppInfoUtils.setEnpVer("76e9662db7e1494c6f0e65439b00961f")
    }

    @Test
    fun theSimsNumberLogsInToItsAccount() {
        val phone = "13900000021"
        val uid = synchronized(StandIns.backend.store) {
            StandIns.backend.store.newUser(phone).also { it.name = "一键用户"; it.avatar = "https://cdn.example/a.png" }.uid
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply {
            setSimState(TelephonyManager.SIM_STATE_READY)
            setLine1Number(phone)
        }

        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = screen.get()
        settle(400) { login.isFinishing }

        assertTrue("${lastToast()}", UserUtils.isLogined())
        assertEquals(uid, UserUtils.getUserInfo().uid)
        // A complete profile goes on to the main screen, not to the profile page.
        assertTrue(shadowOf(app).peekNextStartedActivity()?.component?.className != PerfectInfoActivity::class.java.name)
        assertTrue(login.isFinishing)
        // The system then destroys the finished screen; it stops listening for a later test's WeChat answer.
        screen.pause().stop().destroy()
    }
}
