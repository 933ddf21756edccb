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
import com.galnoto.guoguo.fragment.MineFragment
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.forgetOpenedPreferences
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.routeFromThisApplication
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.core.IMCoreKitManager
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
 * and the reply reaches its sender; a room from the room list shows its seats, what another member
 * says and the gift they send; system messages and announcements open from the message tab.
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

        // Then sends this user a rose from their phone: the line is written once the gift's cover has loaded.
        StandIns.backend.addDiamonds(host.uid, 10)
        StandIns.post(host.uid, "gift/brush", mapOf("giftId" to "2", "num" to 1, "tos" to listOf(me), "roomId" to room.roomId))
        settle(400) { screenText(screen).any { it.contains("送了") } }
        assertTrue(screenText(screen).toString(), screenText(screen).any { it.contains("房主 送了 老用户 1个玫瑰") })
    }

    /** The 我的 tab shows this user's nickname, ID and the counts the backend holds (a fan who also visited). */
    @Test
    fun theMineTabShowsMyProfileAndCounts() {
        val fan = RoomScreens.user("关注我的人")
        StandIns.post(fan.uid, "relationship/follow", mapOf("uid" to me))
        StandIns.post(fan.uid, "visit/visit", mapOf("host" to me))
        val main = launch()
        main.binding!!.navView.selectedItemId = R.id.navigation_mine
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        settle(400) { mine.binding?.tvFansNumber?.text?.isNotEmpty() == true && "ID: $me" in screenText(main) }
        val shown = mine.binding!!
        assertEquals("老用户", shown.balanceText.text.toString())
        assertEquals("ID: $me", shown.levelText.text.toString())
        // 粉丝 1, 关注 0, 收藏 0, 访客 1 with its badge of one unseen visitor.
        assertEquals(listOf("1", "粉丝", "0", "关注", "0", "收藏", "1", "1", "访客"), screenText(mine.requireView().findViewById<View>(R.id.rlLayoutContent)!!))
    }

    /** The withdrawal's system message and an announcement reach the message tab from their official accounts. */
    @Test
    fun theWithdrawalNoticeAndAnAnnouncementOpenFromTheMessageTab() {
        val main = launch()
        settle(400) { im.IMStatusCode == IMStatusCode.LOGIN_SUCCESS }
        // This user withdraws points to their bank card, and the operators publish an announcement.
        val store = StandIns.backend.store
        synchronized(store) { store.users.getValue(me).apply { integral = 10000; cards.add(mapOf("id" to "c1", "bankName" to "工商银行")) } }
        StandIns.post(me, "asset/withdraw/apply", mapOf("id" to "c1", "amount" to 100))
        StandIns.backend.announce("新版本上线", "新版本已上线，快来体验")
        // Both reach the phone before the message tab is first opened.
        val held = { id: String -> IMCoreKitManager.instance.getIMDataManager()?.getConversationByCache(id)?.previewMessage }
        settle(400) { held("a0000001") != null && held("a0000003") != null }
        main.binding!!.navView.selectedItemId = R.id.navigation_message
        settle(400) { screenText(main).containsAll(listOf("提现申请已提交", "新版本上线")) }
        // Each row carries its account's name.
        val title = { text: String -> (RoomScreens.views(main.window.decorView, TextView::class.java).first { it.isShown && it.text == text }.parent as View)
            .findViewById<TextView>(com.bralazo.chat.R.id.tvTitle)!!.text.toString() }
        settle(400) { title("提现申请已提交") == "系统消息" && title("新版本上线") == "官方公告" }
        assertEquals(listOf("系统消息", "官方公告"), listOf(title("提现申请已提交"), title("新版本上线")))

        RoomScreens.tap(main.window.decorView, "提现申请已提交")
        val notices = nextScreen()!!
        settle(200) { screenText(notices).any { it.startsWith("您申请提现100元") } }
        assertTrue(screenText(notices).toString(), screenText(notices).any { it.startsWith("您申请提现100元到工商银行") })
        RoomScreens.tap(main.window.decorView, "新版本上线")
        val announcements = nextScreen()!!
        settle(200) { "新版本已上线，快来体验" in screenText(announcements) }
        assertTrue(screenText(announcements).toString(), "新版本已上线，快来体验" in screenText(announcements))
    }
}
