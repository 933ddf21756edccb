package cn.calravio.login.activity

import android.content.Intent
import cn.calravio.common.utils.UserUtils
import cn.calravio.login.databinding.ModuleLoginActivityLoginByAccountBinding
import cn.calravio.login.databinding.ModuleLoginActivityLoginByFindPwdWithSetBinding
import cn.calravio.login.vm.PhoneVericationCodeViewModel
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.settle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin

/** A password set through the reset screen (with an SMS code) logs in by account; a wrong one doesn't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AccountLoginTest {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    /** Each test starts signed out, as after a fresh install. */
    @Before
    fun signedOut() = UserUtils.logout(true)

    /**
     * Opens the account screen, enters the uid and password, and ticks the agreement box as the
     * user would. It then waits until the screen finishes or the wait runs out. A rejected login
     * never finishes the screen, so the unfinished screen is returned for the caller to check.
     */
    private fun loginByAccount(uid: String, password: String): LoginByAccountActivity {
        val screen = Robolectric.buildActivity(LoginByAccountActivity::class.java).setup().get()
        settle()
        val page = screen.binding as ModuleLoginActivityLoginByAccountBinding
        page.accountEdit.setText(uid)
        page.pwdEdit.setText(password)
        page.protocolBinding.checkBoxAgreement.isChecked = true
        page.loginButton.performClick()
        settle(200) { screen.isFinishing }
        return screen
    }

    @Test
    fun aResetPasswordLogsInByAccount() {
        val phone = "13700000001"
        // The user is added while holding the store's monitor, the same lock the other tests take
        // around it.
        val uid = synchronized(StandIns.backend.store) { StandIns.backend.store.newUser(phone).also { it.name = "老用户"; it.avatar = "a.png" }.uid }
        val codes: PhoneVericationCodeViewModel = KoinContextHandler.get().get()
        codes.getPhoneCode(phone, "resetPassword", {}, {})
        // This waits until the backend has issued a code for the phone; the reset screen receives
        // that code as an extra rather than asking for it again.
        settle(400) { StandIns.backend.smsCode(phone) != null }

        val intent = Intent(RuntimeEnvironment.getApplication(), LoginByFindPwdWithSetActiivty::class.java)
            .putExtra("params_login_phone", phone).putExtra("params_login_uid", uid)
            .putExtra("params_phone_code", StandIns.backend.smsCode(phone)).putExtra("params_set_pwd_type", 2)
        val reset = Robolectric.buildActivity(LoginByFindPwdWithSetActiivty::class.java, intent).setup().get()
        settle()
        val page = reset.binding as ModuleLoginActivityLoginByFindPwdWithSetBinding
        page.txtPwd.setText("abc12345")
        page.txtPwdAgain.setText("abc12345")
        page.btnResetPwd.performClick()
        // The reset counts as done once the backend holds a non-empty password for the uid.
        settle(200) { StandIns.backend.store.users[uid]!!.password.isNotEmpty() }

        // The wrong password is tried first: the user must stay signed out and the screen must
        // stay open.
        val wrong = loginByAccount(uid, "abc99999")
        assertFalse(UserUtils.isLogined())
        assertFalse(wrong.isFinishing)

        val right = loginByAccount(uid, "abc12345")
        assertTrue(UserUtils.isLogined())
        assertTrue(right.isFinishing)
    }
}
