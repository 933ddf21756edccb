package cn.calravio.usercenter.activity

import com.galnoto.guoguo.di.appComponent
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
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

/** Job 53: on the dress-up screen a head frame I hold is worn and taken off again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class DecorationTest {
    @Before
    fun app() {
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appComponent) }
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun wearAndTakeOffAHeadFrame() {
        val me = StandIns.signIn("13800000012", "我")
        StandIns.backend.addDecoration(me, "avatar_1", 7)
        val user = StandIns.backend.store.users[me]!!
        val screen = Robolectric.buildActivity(UserDecorationActivity::class.java).setup().get()
        val wear = screen.binding!!.btnWear
        settle(200) { wear.text.toString() == "佩戴" }
        assertEquals("佩戴", wear.text.toString())

        wear.performClick()
        // The backend keeps the frame before the screen has its answer.
        settle(200) { user.worn.isNotEmpty() && wear.text.toString() == "卸下" }
        assertEquals(listOf("avatar_1"), user.worn.values.toList())
        assertEquals("卸下", wear.text.toString())

        wear.performClick()
        settle(200) { user.worn.isEmpty() }
        assertTrue(user.worn.isEmpty())
    }
}
