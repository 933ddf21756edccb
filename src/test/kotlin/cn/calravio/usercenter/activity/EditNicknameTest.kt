package cn.calravio.usercenter.activity

import android.content.Intent
import cn.calravio.common.utils.UserUtils
import com.galnoto.guoguo.di.appComponent
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 49: a nickname typed on the edit screen is saved, kept in the stored user and shown on my profile page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class EditNicknameTest {
    @Before
    fun app() {
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appComponent) }
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun newNicknameShowsOnTheProfile() {
        val me = StandIns.signIn("13800000013", "我")
        val app = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        settle(200) { edit.binding!!.textSecond.text.toString() == "我" }
        assertEquals("我", edit.binding!!.textSecond.text.toString())

        // The nickname row opens the text input (its route, /usercenter/edit_common_info_activity, with type 1).
        val intent = Intent(app, EditCommonInfoActivity::class.java).putExtra("params_type", 1).putExtra("params_last_text", "我")
        val input = Robolectric.buildActivity(EditCommonInfoActivity::class.java, intent).setup().get()
        input.binding!!.valueEditText.setText("小果")
        input.binding!!.valueTextView.performClick()
        settle(200) { edit.binding!!.textSecond.text.toString() == "小果" }
        assertEquals("小果", StandIns.backend.store.users[me]!!.name)
        assertEquals("小果", edit.binding!!.textSecond.text.toString())
        assertEquals("小果", UserUtils.getUserInfo().name)

        val page = Robolectric.buildActivity(UserPageActivity::class.java, Intent(app, UserPageActivity::class.java).putExtra("params_uid", me))
            .setup().get()
        settle(200) { "小果" in screenText(page) }
        assertTrue(screenText(page).toString(), "小果" in screenText(page))
    }
}
