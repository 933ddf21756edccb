package cn.calravio.usercenter.vm

import android.view.ViewGroup
import cn.calravio.common.base.Base64Util
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.activity.AccountAndSecurityActivity
import cn.calravio.usercenter.activity.DelAccountExplainActivity
import cn.calravio.usercenter.activity.DelAccountSendCodeActivity
import cn.calravio.usercenter.activity.UserSettingActivity
import cn.calravio.usercenter.data.AccountAndSecurityDTO
import cn.calravio.usercenter.data.AliFaceVerifyBean
import cn.calravio.usercenter.data.RealNameAuthBean
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 9, 10 and 12: real-name verification, the account page of the settings, and deleting the account: from the
 * settings a user in no guild reaches the SMS step, and the code deletes the account.
 */
class AccountSecurityTest : UserCenterBackendTest() {
    @Test
    fun faceVerificationMarksTheAccountRealNamed() {
        val auth = viewModel<RealNameAuthViewModel>()
        assertFalse(await<RealNameAuthBean> { ok, err -> auth.isRealNameAuth(ok, err) }.isAuth)

        val started = await<AliFaceVerifyBean?> { ok, err -> auth.initFaceVerify("张三", "11010119900307123X", "{}", ok, err) }
        await<Any?> { ok, err -> auth.describeFaceVerify(started!!.certifyId, ok, err) }

        val state = await<RealNameAuthBean> { ok, err -> auth.isRealNameAuth(ok, err) }
        assertTrue(state.isAuth)
        assertEquals("张三", state.realName)
    }

    @Test
    fun settingsShowTheBoundPhone() {
        val info = await<AccountAndSecurityDTO> { ok, err -> viewModel<RealNameAuthViewModel>().getAccountInfo(ok, err) }
        assertEquals("13800000001", String(Base64Util.decode(info.accountInfo!!.phone)))
        assertEquals(false, info.accountInfo!!.isRealNameAuth)
    }

    @Test
    fun deleteTheAccountOnlyWithItsCode() {
        await<UserInfo> { ok, err -> viewModel<RechargeViewModel>().getPhoneCode("13800000001", "resign", ok, err) }
        val code = backend.smsCode("13800000001")!!
        val del = viewModel<RealNameAuthViewModel>()
        assertThrows(ApiException::class.java) {
            await<Any?> { ok, err -> del.delAccount(if (code == "000000") "111111" else "000000", ok, err) }
        }
        assertTrue(me.uid in backend.store.users)

        await<Any?> { ok, err -> del.delAccount(code, ok, err) }
        assertFalse(me.uid in backend.store.users)
    }

    @Test
    fun aUserInNoGuildReachesTheSmsStepFromTheSettings() {
        val settings = screen(UserSettingActivity::class.java)
        // The settings' second row (binding_2) is the account and security page.
        ((settings.binding!!.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val account = nextScreen() as AccountAndSecurityActivity
        account.binding!!.logoutDeleteLayout.performClick()
        val explain = nextScreen() as DelAccountExplainActivity
        explain.binding!!.checkBoxAgreement.isChecked = true
        explain.binding!!.btn.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        settle(200) { app.peekNextStartedActivity() != null }
        assertEquals(DelAccountSendCodeActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
