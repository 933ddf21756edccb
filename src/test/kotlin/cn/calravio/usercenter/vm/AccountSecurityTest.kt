/*
 * Walks the account screens from the settings page, and calls the view models directly against the
 * test backend. The face check is driven through the real-name screen's form and judged by the
 * toast it shows and by what the backend stores on the user. Account deletion first requests an
 * SMS code, reads it back from the backend, and shows that only that code removes the user. The
 * deletion flow is followed screen by screen up to the SMS step's start.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.base.Base64Util
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.activity.AccountAndSecurityActivity
import cn.calravio.usercenter.activity.DelAccountExplainActivity
import cn.calravio.usercenter.activity.DelAccountSendCodeActivity
import cn.calravio.usercenter.activity.RealNameAuthenticationActivity2
import cn.calravio.usercenter.activity.UserSettingActivity
import cn.calravio.usercenter.data.AccountAndSecurityDTO
import cn.calravio.chatroom.activity.RoomScreens.tap
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Real-name verification, the account page of the settings, and deleting the account: from the
 * settings a user in no guild reaches the SMS step, and the code deletes the account.
 */
class AccountSecurityTest : UserCenterBackendTest() {
    /** From the account page: a malformed ID number fails the face verification, a well-formed name and ID pass it. */
    @Test
    fun faceVerificationFromTheAccountPage() {
        // Each tap opens the next screen, which nextScreen() hands back; the casts fail if a
        // different screen opened.
        val settings = screen(UserSettingActivity::class.java)
        tap(settings.window.decorView, "账号与安全")
        tap((nextScreen() as AccountAndSecurityActivity).window.decorView, "实名认证")
        val auth = nextScreen() as RealNameAuthenticationActivity2
        // Fills the form with a fixed name and the given ID, taps verify and returns the toast
        // that answers it, or null if none came within the wait.
        fun verify(id: String): String? {
            auth.binding!!.txtName.setText("张三")
            auth.binding!!.txtID.setText(id)
            // Clearing the toasts makes the wait and the return see only this attempt's toast.
            // Without it, the failure toast of the first call would satisfy the second call's wait
            // at once.
            ShadowToast.reset()
            auth.binding!!.btnAut.performClick()
            settle(200) { lastToast() != null }
            return lastToast()
        }
        // The two IDs differ only in their last digit. The first must be refused and leave
        // realName empty; the second must be accepted and store both the name and the ID.
        assertEquals("人脸认证失败", verify("110101199003071234"))
        assertEquals("", me.realName)
        assertEquals("人脸认证成功", verify("110101199003071233"))
        assertEquals(listOf("张三", "110101199003071233"), listOf(me.realName, me.idCard))
    }

    @Test
    fun settingsShowTheBoundPhone() {
        // await hands the ok and err callbacks to the call and returns the value passed to ok. An
        // err ends in a thrown exception, which is what the assertThrows calls below rely on.
        val info = await<AccountAndSecurityDTO> { ok, err -> viewModel<RealNameAuthViewModel>().getAccountInfo(ok, err) }
        // The phone comes back Base64-encoded; decoded, it must be the signed-in user's number.
        assertEquals("13800000001", String(Base64Util.decode(info.accountInfo!!.phone)))
        assertEquals(false, info.accountInfo.isRealNameAuth)
    }

    @Test
    fun deleteTheAccountOnlyWithItsCode() {
        // The "resign" purpose asks for the deletion code; the backend keeps the code per number,
        // and smsCode reads it back.
        await<UserInfo> { ok, err -> viewModel<RechargeViewModel>().getPhoneCode("13800000001", "resign", ok, err) }
        val code = backend.smsCode("13800000001")!!
        val del = viewModel<RealNameAuthViewModel>()
        assertThrows(ApiException::class.java) {
            // Picks a code that cannot match the real one: "000000", or "111111" when the real
            // code happens to be "000000".
            await<Any?> { ok, err -> del.delAccount(if (code == "000000") "111111" else "000000", ok, err) }
        }
        // A refused code must leave the user in the store, so the later removal is due only to the
        // right code.
        assertTrue(me.uid in backend.store.users)

        await<Any?> { ok, err -> del.delAccount(code, ok, err) }
        assertFalse(me.uid in backend.store.users)
    }

    @Test
    fun aUserInNoGuildReachesTheSmsStepFromTheSettings() {
        val settings = screen(UserSettingActivity::class.java)
        // The settings' second row (binding_2) is the account and security page.
        tap(settings.window.decorView, "账号与安全")
        val account = nextScreen() as AccountAndSecurityActivity
        // The delete row on the account page opens the explanation screen.
        account.binding!!.logoutDeleteLayout.performClick()
        val explain = nextScreen() as DelAccountExplainActivity
        // Only the path with the agreement box ticked is covered; the button is tapped after
        // ticking it.
        explain.binding!!.checkBoxAgreement.isChecked = true
        explain.binding!!.btn.performClick()
        // The SMS step is read from the application's queue of started activities. Peeking inside
        // the wait leaves the entry in place for nextStartedActivity to consume and check.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        settle(200) { app.peekNextStartedActivity() != null }
        assertEquals(DelAccountSendCodeActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
