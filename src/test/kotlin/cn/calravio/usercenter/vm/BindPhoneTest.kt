/*
 * Checks phone binding in two ways: through BindPhoneViewModel against the test backend, and
 * through BindPhoneActivity in change mode. In both, the SMS code is requested first and read back
 * from the backend by number. A code that cannot match is tried before the real one. The bound
 * number, the toast and whether the screen finishes show that only the real code gets through. In
 * change mode the correct code ends on the phone-login screen with the change flag passed on.
 */
package cn.calravio.usercenter.vm

import android.content.Intent
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.exception.ApiException
import cn.calravio.login.activity.LoginByPhoneActivity
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.activity.BindPhoneActivity
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A new phone is bound with the SMS code sent to it; a wrong code binds nothing. Changing the phone first takes
 * the code sent to the present one: a wrong code stops there.
 */
class BindPhoneTest : UserCenterBackendTest() {
    @Test
    fun bindWithTheCodeSentToThePhone() {
        val bind = viewModel<BindPhoneViewModel>()
        // The "bind" purpose sends the code to the new number, not to the present one.
        await<UserInfo> { ok, err -> bind.getPhoneCode("13900000009", "bind", ok, err) }
        val code = backend.smsCode("13900000009")!!

        assertThrows(ApiException::class.java) {
            // The wrong code is chosen so that it can never equal the real one. The assert after
            // it shows the seeded number is still bound.
            await<Any> { ok, err -> bind.bindPhone("13900000009", if (code == "000000") "111111" else "000000", ok, err) }
        }
        assertEquals("13800000001", me.phone)

        await<Any> { ok, err -> bind.bindPhone("13900000009", code, ok, err) }
        assertEquals("13900000009", me.phone)
    }

    @Test
    fun aPhoneChangeTakesTheCodeSentToThePresentPhone() {
        // These two extras open the screen in change mode for the present number, so its code
        // button texts that number.
        val intent = Intent().putExtra("params_phone", me.phone).putExtra("params_is_modify_bind_phone", true)
        val screen = screen(BindPhoneActivity::class.java, intent)
        val page = screen.binding!!
        // Tapping the code button asks the backend to send a code; the wait ends once a code
        // exists for the present phone.
        page.tvCode.performClick()
        settle(400) { backend.smsCode(me.phone) != null }
        val code = backend.smsCode(me.phone)!!

        page.txtCode.setText(if (code == "000000") "111111" else "000000")
        page.btn.performClick()
        // A wrong code must show this toast and leave the screen open.
        settle(400) { lastToast() == "验证码错误" }
        assertEquals("验证码错误", lastToast())
        assertFalse(screen.isFinishing)

        page.txtCode.setText(code)
        page.btn.performClick()
        // The right code finishes this screen and starts the phone-login screen, which still
        // carries the change flag set to true.
        settle(400) { screen.isFinishing }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginByPhoneActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("params_is_modify_bind_phone", false))
    }
}
