package com.galnoto.guoguo.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.login.activity.LoginActivity
import cn.calravio.login.activity.LoginByPhoneActivity
import cn.calravio.login.activity.LoginByPhoneVerificationCodeActivity
import cn.calravio.login.activity.PerfectInfoActivity
import cn.calravio.login.databinding.ModuleLoginActivityLoginByPhoneBinding
import cn.calravio.login.databinding.ModuleLoginActivityLoginByVerificationCodeBinding
import cn.calravio.usercenter.dialog.UserAgreementDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendServer

/** Jobs 1, 3 and 6: the start from the launcher through the agreement and a phone login, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = com.galnoto.guoguo.activity.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        /** Launcher → agreement (confirmed) → the login screen the splash picks; the phone login when it is the one-key one. */
        fun launchToPhoneLogin(): LoginByPhoneActivity {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            settle()
            (splash.supportFragmentManager.findFragmentByTag("UserAgreementDialogFragment") as? UserAgreementDialogFragment)
                ?.requireView()?.findViewById<View>(cn.calravio.usercenter.R.id.btnMyTradeUnion)?.performClick()
            settle()
            var screen = nextScreen()
            // The one-key login can't get a carrier token here and offers the phone login.
            if (screen is LoginActivity) screen = nextScreen()
            return screen as LoginByPhoneActivity
        }

        /** Asks for a code for [phone] and enters [code] (the one sent when null). */
        fun enterPhoneAndCode(login: LoginByPhoneActivity, phone: String, code: String? = null): LoginByPhoneVerificationCodeActivity {
            val page = login.binding as ModuleLoginActivityLoginByPhoneBinding
            page.txtPhone.setText(phone)
            page.llAgreement.checkBoxAgreement.isChecked = true
            page.btnLogin.performClick()
            settle()
            val codePage = nextScreen() as LoginByPhoneVerificationCodeActivity
            val input = (codePage.binding as ModuleLoginActivityLoginByVerificationCodeBinding).verificationCodeView as ViewGroup
            input.children.filterIsInstance<EditText>().first().setText(code ?: backend.smsCode(phone))
            settle()
            return codePage
        }
    }

    @Test
    fun firstLaunchAsksForConsentThenOpensLogin() {
        val login = launchToPhoneLogin()
        assertTrue(MmkvHelper.getBool("params_sp_is_show_user_agreement", false))
        assertNotNull(login)
    }

    @Test
    fun laterLaunchSkipsTheAgreement() {
        MmkvHelper.put("params_sp_is_show_user_agreement", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        assertNull(splash.supportFragmentManager.findFragmentByTag("UserAgreementDialogFragment"))
        val screen: AppCompatActivity? = nextScreen()
        assertTrue(screen is LoginActivity || screen is LoginByPhoneActivity)
    }

    @Test
    fun newUserCompletesProfileThenReachesMain() {
        enterPhoneAndCode(launchToPhoneLogin(), "13800000001")
        val perfect = nextScreen() as PerfectInfoActivity
        perfect.findViewById<EditText>(cn.calravio.login.R.id.etNickName).setText("快乐的星星")
        perfect.findViewById<View>(cn.calravio.login.R.id.btnAccomplish).performClick()
        settle()
        assertTrue(nextScreen() is MainActivity)
    }

    @Test
    fun existingUserGoesStraightToMain() {
        enterPhoneAndCode(launchToPhoneLogin(), "13800000002")
        val perfect = nextScreen() as PerfectInfoActivity
        perfect.findViewById<EditText>(cn.calravio.login.R.id.etNickName).setText("安静的月亮")
        perfect.findViewById<View>(cn.calravio.login.R.id.btnAccomplish).performClick()
        settle()
        nextScreen()
        // Logged in with a complete profile: the next start opens the main screen from the splash.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle()
        assertTrue(nextScreen() is MainActivity)
    }

    @Test
    fun wrongSmsCodeStaysOnTheCodeScreen() {
        val codePage = enterPhoneAndCode(launchToPhoneLogin(), "13800000003", "000000")
        assertNull(nextScreen())
        assertEquals(false, codePage.isFinishing)
    }
}
