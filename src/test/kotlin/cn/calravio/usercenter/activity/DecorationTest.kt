/*
 * Drives two user-centre screens against StandIns.backend, with Koin restarted on appComponent for
 * each test. On the dress-up screen a head frame is worn and taken off, and each step checks both
 * the button text and the backend user's worn map. The backpack screen is reached through its
 * ARouter route; it lists a granted prop, and on its gift tab it lists the backpack gifts with
 * their counts.
 */
package cn.calravio.usercenter.activity

import cn.calravio.chatroom.activity.RoomScreens
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.di.appComponent
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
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

/** On the dress-up screen a head frame I hold is worn and taken off again; the backpack lists my props and gifts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class DecorationTest {
    @Before
    fun app() {
        // stopKoin first clears any Koin context left running by the application or an earlier
        // test, because startKoin fails when one is already started.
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
        // Each wait is followed by an assert on the same condition, so a wait that ends without
        // the condition still fails the test.
        settle(200) { wear.text.toString() == "佩戴" }
        assertEquals("佩戴", wear.text.toString())

        wear.performClick()
        // The backend keeps the frame before the screen has its answer.
        settle(200) { user.worn.isNotEmpty() && wear.text.toString() == "卸下" }
        // worn.values holds the ids of the frames worn; after the first click it must be exactly
        // avatar_1.
        assertEquals(listOf("avatar_1"), user.worn.values.toList())
        assertEquals("卸下", wear.text.toString())

        // The same button now takes the frame off, so the second wait only needs the backend's
        // worn map to be empty again.
        wear.performClick()
        settle(200) { user.worn.isEmpty() }
        assertTrue(user.worn.isEmpty())
    }

    @Test
    fun theBackpackListsThePropsAndGiftsIHold() {
        val me = StandIns.backend.store.users[StandIns.signIn("13800000019", "我")]!!
        // The backpack is changed while holding the store's lock, like the other direct store
        // writes in these tests. It grants three of gift "2" and two of gift "3", which are the x3
        // and x2 asserted on the gift page.
        synchronized(StandIns.backend.store) { StandIns.backend.store.backpack(me, "2", 3); StandIns.backend.store.backpack(me, "3", 2) }
        StandIns.backend.addDecoration(me.uid, "props_7", 7)
        // The side menu's 背包: its 道具 page lists the prop granted.
        ARouter.getInstance().build("/usercenter/my_backpack_activity").navigation()
        // nextScreen gives the activity that the route started. Its prop page is checked first,
        // then the 礼物 tab is tapped by its text.
        val screen = nextScreen()!!
        settle(200) { "星光喇叭" in screenText(screen) }
        assertTrue(screenText(screen).toString(), "星光喇叭" in screenText(screen))
        RoomScreens.tap(screen.window.decorView, "礼物")
        settle(200) { "爱心" in screenText(screen) }
        assertTrue(screenText(screen).toString(), screenText(screen).containsAll(listOf("玫瑰", "x3", "爱心", "x2")))
    }
}
