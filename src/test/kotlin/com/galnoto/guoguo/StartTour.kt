package com.galnoto.guoguo

import android.widget.EditText
import cn.calravio.login.activity.LoginByPhoneActivity
import cn.calravio.login.activity.PerfectInfoActivity
import cn.calravio.login.databinding.ModuleLoginActivityLoginByPhoneBinding
import cn.calravio.login.databinding.ModuleLoginActivityLoginByVerificationCodeBinding
import cn.calravio.login.databinding.ModuleLoginActivityPerfectInfoBinding
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.Assume.assumeTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin

/**
 * The README's start command (`-Dtest=StartTour -Dguoguo.tour=true`): the app against the stand-in servers, a phone
 * login with the SMS code the backend sent, a new user's profile, then the main screen; prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class StartTour {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()
    @Test
    fun tour() {
        assumeTrue(System.getProperty("guoguo.tour") != null)
        val phone = System.getProperty("guoguo.tour.phone", "13912345678")
        println("== servers: backend ${StandIns.backend.baseUrl}, IM ${StandIns.im.host}:${StandIns.im.port}")
        val login = Robolectric.buildActivity(LoginByPhoneActivity::class.java).setup().get()
        settle()
        println("== ${login.javaClass.simpleName}: ${screenText(login)}")
        val page = login.binding as ModuleLoginActivityLoginByPhoneBinding
        page.txtPhone.setText(phone)
        page.protocolBinding.checkBoxAgreement.isChecked = true
        page.btnLogin.performClick()
        settle(400) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        var screen = nextScreen()
        while (screen != null) {
            println("== ${screen.javaClass.simpleName}: ${screenText(screen)}")
            when (val b = screen.let { (it as? cn.calravio.common.base.DataBindingActivity<*>)?.binding }) {
                is ModuleLoginActivityLoginByVerificationCodeBinding -> {
                    val code = StandIns.backend.smsCode(phone)
                    println("   entering the SMS code $code")
                    (b.verificationCodeView.getChildAt(1) as EditText).setText(code)
                }
                is ModuleLoginActivityPerfectInfoBinding -> {
                    println("   nickname 开心的鲸鱼, male")
                    b.usernameInput.setText("开心的鲸鱼")
                    b.maleLayout.performClick()
                    settle()
                    b.btnAccomplish.performClick()
                }
                else -> break
            }
            settle(400) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || screen!!.isFinishing }
            if (screen is PerfectInfoActivity && screen.isFinishing) {
                val next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
                if (next == null) println("== the main screen (/app/main_activity) is not in this build yet")
            }
            screen = nextScreen()
        }
    }
}
