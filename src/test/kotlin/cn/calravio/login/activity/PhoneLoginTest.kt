package cn.calravio.login.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.UserUtils
import cn.calravio.login.R
import cn.calravio.login.databinding.ModuleLoginActivityLoginByPhoneBinding
import cn.calravio.login.databinding.ModuleLoginActivityLoginByVerificationCodeBinding
import cn.calravio.login.databinding.ModuleLoginActivityPerfectInfoBinding
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.settle
import com.yalantis.ucrop.UCrop
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.koin.core.context.stopKoin

/**
 * A phone and its SMS code log in; a phone with two accounts picks one; a new user completes
 * the profile with a photo of their own as the avatar and the code of who invited them; a wrong code doesn't log in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PhoneLoginTest {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    /** Asks for a code for [phone] on the phone login and enters [code] (the one sent when null) on the code screen. */
    /** Each test starts signed out, as after a fresh install. */
    @Before
    fun signedOut() = UserUtils.logout(true)

    private fun enterPhoneAndCode(phone: String, code: String? = null, bind: Boolean = false): LoginByPhoneVerificationCodeActivity {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), LoginByPhoneActivity::class.java)
            .putExtra("params_is_bind_phone", bind)
        val login = Robolectric.buildActivity(LoginByPhoneActivity::class.java, intent).setup().get()
        settle()
        val page = login.binding as ModuleLoginActivityLoginByPhoneBinding
        page.txtPhone.setText(phone)
        page.protocolBinding.checkBoxAgreement.isChecked = true
        page.btnLogin.performClick()
        settle(400) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val codePage = nextScreen() as LoginByPhoneVerificationCodeActivity
        (codePage.binding as ModuleLoginActivityLoginByVerificationCodeBinding).verificationCodeView
            .let { it.getChildAt(1) as android.widget.EditText }
            .setText(code ?: StandIns.backend.smsCode(phone))
        settle(200) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || codePage.isFinishing }
        return codePage
    }

    private fun startedRoute(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className

    @Test
    fun newUserLogsInByCodeAndCompletesTheProfile() {
        enterPhoneAndCode("13800000001")
        assertTrue("${lastToast()}", UserUtils.isLogined())
        val perfect = nextScreen() as PerfectInfoActivity
        val page = perfect.binding as ModuleLoginActivityPerfectInfoBinding
        page.usernameInput.setText("快乐的星星")
        page.maleLayout.performClick()
        settle(200)
        // The avatar: a photo picked in the system's picker and cropped is uploaded to the object store.
        val photo = File(perfect.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        page.fHeader.performClick()
        settle()
        shadowOf(perfect).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        settle()
        shadowOf(perfect).run {
            val crop = nextStartedActivityForResult.intent
            val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            photo.copyTo(File(output.path!!))
            receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        }
        settle(400) { StandIns.backend.bucket.objects.isNotEmpty() && lastToast() == "上传成功" }
        // The invite code of whoever invited them: an unknown one is refused, the inviter's is kept.
        val inviter = synchronized(StandIns.backend.store) { StandIns.backend.store.newUser("13800000009") }
        page.inviteCodeInput.setText("10")
        page.btnAccomplish.performClick()
        settle(400) { lastToast() == "邀请码无效" }
        assertEquals("邀请码无效", lastToast())
        page.inviteCodeInput.setText(inviter.uid)
        page.btnAccomplish.performClick()
        settle(400) { perfect.isFinishing }
        assertEquals(inviter.uid, StandIns.backend.store.inviters[UserUtils.getUserInfo().uid])
        assertEquals("快乐的星星", StandIns.backend.store.users[UserUtils.getUserInfo().uid]?.name)
        assertEquals("快乐的星星", UserUtils.getUserInfo().name)
        assertTrue(perfect.isFinishing)
        // The completed profile counts as a registration for the conversion tracking.
        assertTrue(ShadowLog.getLogsForTag("SolarEngineTrace").any { "method=REGISTER" in it.msg })
        // The avatar is the uploaded photo, served back by the stand-in at the URL the app handed the backend.
        val avatar = StandIns.backend.store.users[UserUtils.getUserInfo().uid]!!.avatar
        assertTrue(avatar, avatar.startsWith(StandIns.backend.httpsUrl))
        assertArrayEquals(photo.readBytes(), StandIns.backend.bucket.objects[avatar.removePrefix(StandIns.backend.httpsUrl)]?.bytes)
    }

    /** A nickname with all of 收, 银 and 台 is refused, and the profile page is left usable, not under a spinner. */
    @Test
    fun aRefusedNicknameLeavesTheProfilePageUsable() {
        enterPhoneAndCode("13800000008")
        val perfect = nextScreen() as PerfectInfoActivity
        val page = perfect.binding as ModuleLoginActivityPerfectInfoBinding
        settle(200)
        page.usernameInput.setText("收银台小王")
        page.maleLayout.performClick()
        settle(200)
        page.btnAccomplish.performClick()
        settle(200)
        assertEquals("不可同时用“收、银、台“字样", lastToast())
        val decor = perfect.window.decorView as android.view.ViewGroup
        val spinning = (0 until decor.childCount).map { decor.getChildAt(it) }
            .any { it is cn.calravio.common.dialog.LoadingPopupView && it.isShow }
        assertFalse("a loading spinner still covers the profile page", spinning)
    }

    @Test
    fun existingUserWithAProfileGoesToTheMainScreen() {
        enterPhoneAndCode("13800000002")
        val uid = UserUtils.getUserInfo().uid
        assertTrue("${lastToast()}", UserUtils.isLogined())
        StandIns.backend.store.users[uid]!!.apply { name = "安静的月亮"; avatar = "https://cdn.example/a.png" }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val codePage = enterPhoneAndCode("13800000002")
        // The main screen is opened, not the profile page.
        assertTrue(startedRoute() != PerfectInfoActivity::class.java.name)
        assertTrue(UserUtils.isLogined())
        assertTrue(codePage.isFinishing)
    }

    @Test
    fun aPhoneWithTwoAccountsLogsInToTheOneChosen() {
        val second = synchronized(StandIns.backend.store) {
            StandIns.backend.store.newUser("13800000005").name = "大号"
            StandIns.backend.store.newUser("13800000005").apply { name = "小号" }
        }
        enterPhoneAndCode("13800000005")
        val picker = nextScreen() as LoginBySelectAccountActivity
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        settle(200) { rows.adapter?.itemCount == 2 }
        rows.scrollToPosition(1)
        settle()
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llContent)!!.performClick()
        settle()
        picker.findViewById<View>(R.id.btnLogin)!!.performClick()
        settle(400) { UserUtils.isLogined() }
        assertEquals("${lastToast()}", second.uid, UserUtils.getUserInfo().uid)
    }

    /** A signed-in user without a phone binds one with its SMS code. */
    @Test
    fun aSignedInUserBindsAPhone() {
        val uid = StandIns.signIn("", "没手机的人")
        enterPhoneAndCode("13800000004", bind = true)
        assertEquals("${lastToast()}", "13800000004", StandIns.backend.store.users[uid]!!.phone)
    }

    @Test
    fun aWrongCodeStaysOnTheCodeScreen() {
        val codePage = enterPhoneAndCode("13800000003", "000000")
        assertNull(startedRoute())
        assertFalse(codePage.isFinishing)
        assertFalse(UserUtils.isLogined())
    }
}
