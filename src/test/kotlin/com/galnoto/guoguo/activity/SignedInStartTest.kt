package com.galnoto.guoguo.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.RoomScreens
import cn.calravio.chatroom.pk.VoiceMikeView
import cn.calravio.common.utils.MmkvHelper
import com.bralazo.chat.activity.ChatActivity
import com.galnoto.guoguo.AppProxyApplication
import com.galnoto.guoguo.R
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.forgetOpenedPreferences
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.routeFromThisApplication
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A user signed in by an earlier run starts the app (the app's own application, splash, main screen) against the
 * stand-in servers: IM logs in by itself; a private text from another user shows in the message tab and in the chat,
 * and the reply reaches its sender (jobs 40, 41); a room from the room list shows its seats and what another member
 * says (jobs 14, 18, 21).
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the extra instrumented package): the IM client starts cold with this application.
@Config(application = SignedInStartTest.App::class, instrumentedPackages = ["com.tencent.mmkv", "com.bralazo.chat.fragment"])
class SignedInStartTest {
    /** The app's own application on a device where an earlier run was agreed to and signed in. */
    class App : AppProxyApplication() {
        override fun onCreate() {
            forgetOpenedPreferences(this)
            MmkvHelper.put("params_sp_is_show_user_agreement", true)
            me = StandIns.signIn("1392222000${++starts}", "老用户")
            super.onCreate()
        }

        /** A device never calls it; here it would shut down the IM client of this sandbox (see AppStartTest). */
        override fun onTerminate() {}
    }

    companion object {
        private var starts = 0
        private var me = ""

        @BeforeClass
        @JvmStatic
        fun servers() {
            StandIns.startBeforeApplication()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val im get() = IMClientManager.instance

    /** Other tests start Koin themselves; rooms made here stay out of them. */
    @After
    fun stopApp() {
        RoomScreens.signOut()
        stopKoin()
    }

    private fun launch(): MainActivity {
        StandIns.start()
        routeFromThisApplication()
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle(400) { shadowOf(app).peekNextStartedActivity() != null }
        return nextScreen() as MainActivity
    }

    @Test
    fun aPrivateTextShowsInTheMessageTabAndTheReplyReachesItsSender() {
        val main = launch()
        settle(400) { im.IMStatusCode == IMStatusCode.LOGIN_SUCCESS }
        assertEquals(IMStatusCode.LOGIN_SUCCESS, im.IMStatusCode)

        val friend = RoomScreens.user("阿离")
        StandIns.privateText(friend.uid, me, "晚上一起开黑吗")
        main.binding!!.navView.selectedItemId = R.id.navigation_message
        settle(400) { "晚上一起开黑吗" in screenText(main) }
        val preview = RoomScreens.views(main.window.decorView, TextView::class.java).first { it.isShown && it.text == "晚上一起开黑吗" }
        assertEquals("1", (preview.parent as View).findViewById<TextView>(com.bralazo.chat.R.id.tvMsgUnReadNumber)!!.text.toString())
        settle(400) { (preview.parent as View).findViewById<TextView>(com.bralazo.chat.R.id.tvTitle)!!.text == friend.name }
        assertEquals(friend.name, (preview.parent as View).findViewById<TextView>(com.bralazo.chat.R.id.tvTitle)!!.text.toString())

        RoomScreens.tap(main.window.decorView, "晚上一起开黑吗")
        settle(200) { shadowOf(app).peekNextStartedActivity() != null }
        val chat = nextScreen() as ChatActivity
        settle(200) { "晚上一起开黑吗" in screenText(chat) }
        assertTrue(screenText(chat).toString(), "晚上一起开黑吗" in screenText(chat))

        RoomScreens.views(chat.window.decorView, EditText::class.java).first().setText("好啊，几点")
        chat.findViewById<View>(com.bralazo.chat.R.id.send_btn)!!.performClick()
        settle(400) { StandIns.im.inbox(friend.uid.toLong()).any { it.content.contains("好啊，几点") } }
        assertTrue(StandIns.im.inbox(friend.uid.toLong()).any { it.from == me && it.content.contains("好啊，几点") })
    }

    @Test
    fun aRoomFromTheRoomListShowsItsSeatsAndAnotherMembersText() {
        val host = RoomScreens.user("房主")
        val room = RoomScreens.room(host, "yuLe")
        RoomScreens.seat(room, host, 0)
        val main = launch()
        main.binding!!.navView.selectedItemId = R.id.navigation_happy
        settle(400) { room.name in screenText(main) }
        RoomScreens.tap(main.window.decorView, room.name)
        // The entry screen, then the room's own screen, each handed its intent as a device does.
        settle(200) { shadowOf(app).peekNextStartedActivity() != null }
        RoomScreens.next()
        settle(200) { shadowOf(app).peekNextStartedActivity() != null }
        val screen = RoomScreens.next() as ChatRoomActivity
        assertEquals(9, RoomScreens.views(screen.window.decorView, VoiceMikeView::class.java).count { it.isShown })
        assertTrue(RoomScreens.views(RoomScreens.seatView(screen.window.decorView, 0), TextView::class.java).any { it.text.toString() == host.name })

        // The host says hello from their own phone, as their client sends a room text.
        StandIns.im.sendAs(host.uid.toLong(), room.roomId, 2, 101,
            """{"v":3,"type":"101","conversationId":"${room.roomId}","roomId":"${room.roomId}","msgId":"hello-1","isGroup":true,""" +
                """"sendTs":${System.currentTimeMillis()},"user":{"uid":"${host.uid}","name":"房主"},"data":{"text":"欢迎来到房间"}}""")
        settle(200) { screenText(screen).any { it.contains("欢迎来到房间") } }
        assertTrue(screenText(screen).toString(), screenText(screen).any { it.contains("房主：欢迎来到房间") })
    }
}
