/*
 * Walks one new user from the main screen's entertainment tab into their own room. It selects the
 * happy tab, waits for the personal-room button, and follows the started intent to
 * OpenPersonalRoomActivity. The first open, before real-name verification, must only toast and
 * start nothing. After StandIns.backend records the verification, a freshly built screen re-reads
 * the account, and open leads through ChatRoomTransparentActivity to ChatRoomActivity on the one
 * room the backend lists for this owner.
 */
package com.galnoto.guoguo.activity

import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.ChatRoomTransparentActivity
import cn.calravio.chatroom.activity.RoomScreens
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.AppActivityOpeningPersonalRoomBinding
import com.galnoto.guoguo.fragment.HappyV2Fragment
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.userCenterViewModelModule

/**
 * Opening my personal room: a new user finds the button on the entertainment tab (the operators' switch is on);
 * once real-name verified and the agreement ticked, "open" asks the backend for my room (/room/enter/personal) and
 * enters it through the room entry route. Against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class OpenPersonalRoomTest {

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    @Test
    fun aNewUserOpensAndEntersTheirOwnRoomFromTheEntertainmentTab() {
        val me = RoomScreens.signIn("小明")
        // Loaded before MainActivity is built, so the module is already registered when its
        // screens are created.
        loadKoinModules(userCenterViewModelModule)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.binding!!.navView.selectedItemId = R.id.navigation_happy
        // A lambda, so each call reads the fragment's binding anew; that binding is null until the
        // fragment's view exists, and the cast requires index 1 to hold a HappyV2Fragment.
        val button = { (main.fragments[1] as HappyV2Fragment).binding?.btnPersonalRoom }
        // The button only shows once the operators' switch has come back, so this waits for it
        // rather than for a fixed time.
        settle(400) { button()?.isShown == true }
        button()!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the queue of started intents until it returns null and keeps the last one aimed
        // at OpenPersonalRoomActivity. Any other started screen is dropped, and last throws if
        // none matches.
        val opened = generateSequence { app.nextStartedActivity }.last { it.component?.className == OpenPersonalRoomActivity::class.java.name }
        // Robolectric only records the start, so the screen is built by hand from that intent.
        val screen = Robolectric.buildActivity(OpenPersonalRoomActivity::class.java, opened).setup().get()
        val page = screen.binding as AppActivityOpeningPersonalRoomBinding
        settle()
        page.buttonSelect.performClick()
        page.buttonOpen.performClick()
        settle()
        assertEquals("未进行实名认证", lastToast())
        // Nothing queued means the refusal started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        // Verified on the real-name screen; back here the account is read again.
        StandIns.backend.verifyRealName(me.uid, "王小明", "110101199001011234")
        // A new instance is built so the account is read again after verification.
        Robolectric.buildActivity(OpenPersonalRoomActivity::class.java).setup().get().let { reopened ->
            val again = reopened.binding as AppActivityOpeningPersonalRoomBinding
            // The authenticate button turning disabled is the sign that the reloaded account
            // counts as verified.
            settle(400) { !again.buttonAuthenticate.isEnabled }
            again.buttonSelect.performClick()
            again.buttonOpen.performClick()
        }
        settle(400) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val entry = nextScreen() as ChatRoomTransparentActivity
        // Read under the store's lock; single fails if this user owns no room or more than one.
        val mine = synchronized(StandIns.backend.store) { StandIns.backend.store.rooms.values.single { it.owner == me.uid } }
        assertEquals(mine.roomId, entry.roomId)
        settle(400) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val room = nextScreen() as ChatRoomActivity
        assertEquals(mine.roomId, room.roomId)
        assertTrue(me.uid in mine.members)
        room.exitRoom()
    }
}
