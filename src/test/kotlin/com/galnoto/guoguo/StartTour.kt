/*
 * Drives one full start of the app under Robolectric and prints what each screen shows instead of
 * asserting. StandIns provides the backend and IM servers: the companion points the settings at
 * them before the application is created, and the test starts them again before the first screen.
 * After the splash and its agreement, a loop takes each started activity in turn and picks an
 * action by its data binding type, stopping at a screen it does not handle. An IM text from a
 * second user is then checked on the main screen's message tab.
 */
package com.galnoto.guoguo

import android.view.View
import android.widget.EditText
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import cn.calravio.common.utils.UserUtils
import cn.calravio.login.databinding.ModuleLoginActivityLoginBinding
import cn.calravio.login.databinding.ModuleLoginActivityLoginByPhoneBinding
import cn.calravio.login.databinding.ModuleLoginActivityLoginByVerificationCodeBinding
import cn.calravio.login.databinding.ModuleLoginActivityPerfectInfoBinding
import cn.calravio.usercenter.dialog.UserAgreementDialogFragment
import com.galnoto.guoguo.activity.MainActivity
import com.galnoto.guoguo.activity.SplashActivity
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.routeFromThisApplication
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import org.junit.Assume.assumeTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin

/**
 * The README's start command (`-Dtest=StartTour -Dguoguo.tour=true`): the app's own application and launcher against
 * the stand-in servers, a first launch (the user agreement, confirmed), the login the backend's switches pick, a phone
 * login with the SMS code the backend sent, a new user's profile, then the main screen, and its message tab after another
 * user's text; prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppProxyApplication::class)
class StartTour {
    companion object {
        /** The settings point at the servers before the application starts. */
        @BeforeClass
        @JvmStatic
        fun servers() {
            // This must run before the runner creates AppProxyApplication, because only then are
            // the settings pointed at the servers before the application reads them; it is skipped
            // without guoguo.tour, just like the test.
            if (System.getProperty("guoguo.tour") != null) StandIns.startBeforeApplication()
        }
    }

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun tour() {
        // Without -Dguoguo.tour the test is reported as skipped rather than failed, so ordinary
        // test runs leave it out.
        assumeTrue(System.getProperty("guoguo.tour") != null)
        StandIns.start()
        StandIns.runVoiceService()
        routeFromThisApplication()
        // What the work library's startup provider does in a merged manifest: WorkManager is set up before any screen.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer::class.java)
        // The number defaults to 13912345678 unless guoguo.tour.phone is set; the same value later
        // fetches the SMS code.
        val phone = System.getProperty("guoguo.tour.phone", "13912345678")
        println("== servers: backend ${StandIns.backend.baseUrl}, IM ${StandIns.im.host}:${StandIns.im.port}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        println("== ${splash.javaClass.simpleName}: ${screenText(splash)}")
        (splash.supportFragmentManager.findFragmentByTag("UserAgreementDialogFragment") as UserAgreementDialogFragment?)?.let {
            println("== ${it.javaClass.simpleName}: ${screenText(it.requireView())}")
            println("   agreeing")
            // This click is the confirmation of the agreement; AppStartTest clicks the same id to
            // give consent.
            it.requireView().findViewById<View>(cn.calravio.usercenter.R.id.btnMyTradeUnion)!!.performClick()
        }
        // This waits until the splash has started its next activity. With consent already stored
        // there is no dialog, and the splash starts the next activity by itself.
        settle(400) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        var screen = nextScreen()
        // Each pass prints the screen, acts on it, then waits for a new activity or for the
        // current one to finish; the loop ends when nextScreen returns null.
        while (screen != null) {
            println("== ${screen.javaClass.simpleName}: ${screenText(screen)}")
            // Only DataBindingActivity screens have a binding here. Any binding outside the four
            // login types goes to else, whose break leaves screen set to that activity, so the
            // main screen reaches the code after the loop.
            when (val b = screen.let { (it as? cn.calravio.common.base.DataBindingActivity<*>)?.binding }) {
                is ModuleLoginActivityLoginBinding ->
                    println("   the one-key login gets no carrier token here and switches to the phone login")
                is ModuleLoginActivityLoginByPhoneBinding -> {
                    println("   phone $phone")
                    b.txtPhone.setText(phone)
                    b.protocolBinding.checkBoxAgreement.isChecked = true
                    b.btnLogin.performClick()
                }
                is ModuleLoginActivityLoginByVerificationCodeBinding -> {
                    // The code is read from what the backend stored for this phone when the
                    // previous screen asked for it.
                    val code = StandIns.backend.smsCode(phone)
                    println("   entering the SMS code $code")
                    (b.verificationCodeView.getChildAt(1) as EditText).setText(code)
                }
                is ModuleLoginActivityPerfectInfoBinding -> {
                    println("   nickname 开心的鲸鱼, male")
                    b.usernameInput.setText("开心的鲸鱼")
                    // Settling here lets the gender choice take effect before btnAccomplish
                    // submits the profile.
                    b.maleLayout.performClick()
                    settle()
                    b.btnAccomplish.performClick()
                }
                else -> break
            }
            // screen is a var captured by the lambda below, so it can't be smart-cast there; this
            // val copy can.
            val current = screen
            settle(400) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || current.isFinishing }
            // A screen that closed without starting another makes the next nextScreen return null,
            // and this line prints why the tour stopped.
            if (current.isFinishing && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
                println("== ${current.javaClass.simpleName} finished and started no screen")
            }
            screen = nextScreen()
        }
        // Another user writes to the new user: the message tab lists it.
        val main = screen as? MainActivity ?: return
        // The store is shared with the server threads, so the friend is created, named and logged
        // in while holding its lock.
        val friend = synchronized(StandIns.backend.store) {
            StandIns.backend.store.newUser("13900000099").also { it.name = "阿离"; StandIns.backend.store.login(it) }
        }
        // This waits for the app's IM client to report LOGIN_SUCCESS before the text is sent.
        settle(400) { IMClientManager.instance.IMStatusCode == IMStatusCode.LOGIN_SUCCESS }
        println("== IM: ${IMClientManager.instance.IMStatusCode}")
        println("   阿离 (${friend.uid}) writes 晚上一起开黑吗")
        // The recipient is the uid UserUtils holds, which is the account the login loop just
        // created.
        StandIns.privateText(friend.uid, UserUtils.getUserInfo().uid, "晚上一起开黑吗")
        // Selecting this item switches tabs; index 3 of main.fragments is read as the message tab.
        main.binding!!.navView.selectedItemId = R.id.navigation_message
        val messages = main.fragments[3].requireView()
        // The wait ends when both the text and 阿离 appear, or when it times out; the print below
        // runs either way.
        settle(400) { "晚上一起开黑吗" in screenText(messages) && friend.name in screenText(messages) }
        println("== ${main.fragments[3].javaClass.simpleName}: ${screenText(messages)}")
    }
}
