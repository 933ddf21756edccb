package cn.calravio.login.activity

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import cn.calravio.common.BaseApplication
import cn.calravio.common.utils.UserUtils
import cn.calravio.login.databinding.ModuleLoginActivityLoginByPhoneBinding
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.settle
import com.galnoto.guoguo.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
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

/** The code WeChat hands back after the user authorises logs in; an account without a phone goes on to bind one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class WeChatLoginTest {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    /** Each test starts signed out, as after a fresh install. */
    @Before
    fun signedOut() = UserUtils.logout(true)

    @Test
    fun theCodeWeChatHandsBackLogsIn() {
        val app = RuntimeEnvironment.getApplication()
        (app as BaseApplication).delayInitSDK()
        // WeChat is on the phone (not the real one: the SDK checks its signature and sends it nothing).
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })

        val login = Robolectric.buildActivity(LoginByPhoneActivity::class.java).setup().get()
        settle()
        val page = login.binding as ModuleLoginActivityLoginByPhoneBinding
        page.protocolBinding.checkBoxAgreement.isChecked = true
        page.ivWeChat.performClick()
        settle()

        // The WeChat app answers the authorisation request as it does, through the SDK's message channel.
        val answer = Bundle().apply {
            SendAuth.Resp().apply { code = "wx-code-5"; state = "wechat_sdk_demo_test"; errCode = 0 }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; content = "weixin://sendresp"; bundle = answer })
        val entry = nextScreen() as WXEntryActivity
        settle(400) { login.isFinishing }

        assertTrue("${lastToast()}", UserUtils.isLogined())
        assertEquals(StandIns.backend.store.devices["wx:wx-code-5"], UserUtils.getUserInfo().uid)
        assertTrue(entry.isFinishing)
        // The new account has no phone: the phone login opens again, to bind one.
        val bind = shadowOf(app).nextStartedActivity
        assertEquals(LoginByPhoneActivity::class.java.name, bind.component?.className)
        assertTrue(bind.getBooleanExtra("params_is_bind_phone", false))
    }
}
