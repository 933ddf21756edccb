package cn.calravio.chatroom.activity

import android.Manifest
import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.config.AgoraRtManager
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.seat
import cn.calravio.chatroom.activity.RoomScreens.seatView
import cn.calravio.chatroom.activity.RoomScreens.tap
import cn.calravio.chatroom.activity.RoomScreens.tapSeat
import cn.calravio.chatroom.dialog.UserCardInfoDialog
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.IRtcEngineEventHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.User

/**
 * In a voice room, through the room screen's seats and the user card they open: taking and leaving a seat, which
 * switches the voice engine's role (job 20), a member's card and @-mentioning them (job 28), the owner muting and
 * kicking a member (job 27), a text sent with the input's Send button (job 21). Against the stand-in HTTP backend, IM
 * server and voice engine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomSeatAndCardTest {

    private lateinit var me: User
    private lateinit var other: User

    @Before
    fun start() {
        other = RoomScreens.user("房主")
        me = RoomScreens.signIn("小明")
    }

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    private fun card(screen: ChatRoomActivity): UserCardInfoDialog? =
        screen.supportFragmentManager.findFragmentByTag("UserCardInfoDialog") as? UserCardInfoDialog

    @Test
    fun aFreeSeatIsTakenByATapAndLeftFromTheOwnCard() {
        val room = room(other, "yuLe")
        seat(room, other, 0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        RoomScreens.bindVoice()
        val roles = ArrayList<Int>()
        val engine = object : IRtcEngineEventHandler() {
            override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) { roles.add(newRole) }
        }
        AgoraRtManager.instance.addHandler(engine)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(other.name) }

        tapSeat(screen.window.decorView, 1)
        val seat1 = { RoomScreens.views(seatView(screen.window.decorView, 1), android.widget.TextView::class.java).map { it.text.toString() } }
        settle(400) { me.name in seat1() && roles.isNotEmpty() }
        assertEquals(me.uid, room.seats[1].uid)
        assertTrue(seat1().toString(), me.name in seat1())
        // On the seat the engine speaks (broadcaster, 1) with the microphone shut until the mic button opens it;
        // off the seat it listens again (audience, 2).
        assertEquals(listOf(1), roles)
        assertFalse(AgoraRtManager.instance.isLocalAudioEnabled())
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnLocalMic)!!.performClick()
        settle(400) { AgoraRtManager.instance.isLocalAudioEnabled() }
        assertTrue(AgoraRtManager.instance.isLocalAudioEnabled())

        // My own seat opens my card; its "下麦" leaves the seat.
        settle(50)
        tapSeat(screen.window.decorView, 1)
        settle(200) { card(screen)?.view != null }
        card(screen)!!.binding!!.textView6.performClick()
        settle(400) { room.seats[1].uid == null && roles.size > 1 }
        assertNull(room.seats[1].uid)
        assertEquals(listOf(1, 2), roles)
        screen.exitRoom()
        AgoraRtManager.instance.removeHandler(engine)
    }

    @Test
    fun aSeatedMembersCardShowsThemAndMentionsThemInTheInput() {
        val room = room(other, "yuLe")
        seat(room, other, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(other.name) }

        tapSeat(screen.window.decorView, 0)
        settle(400) { card(screen)?.view != null }
        val card = card(screen)!!
        settle(400) { RoomScreens.views(card.requireView(), android.widget.TextView::class.java).any { it.text.toString() == other.name } }
        card.binding!!.textView9.performClick()
        settle()
        assertEquals("@${other.name} ", screen.inputLayout!!.getInputEdit().text.toString())
        screen.exitRoom()
    }

    /** The owner's menu for the member on seat [pos], opened from the manage button of their card. */
    private fun manageMenu(screen: ChatRoomActivity, member: User, pos: Int): View {
        settle(50)
        tapSeat(screen.window.decorView, pos)
        settle(400) { card(screen)?.view != null }
        settle(400) { RoomScreens.views(card(screen)!!.requireView(), android.widget.TextView::class.java).any { it.text.toString() == member.name } }
        card(screen)!!.binding!!.textView4.performClick()
        val menu = { screen.supportFragmentManager.findFragmentByTag("ManageMenuDialog")?.view }
        settle(400) { menu()?.let { screenText(it).contains("禁言") } == true }
        return menu()!!
    }

    @Test
    fun theOwnerMutesAndKicksASeatedMemberFromTheirCard() {
        val member = RoomScreens.user("小红")
        val room = room(me, "yuLe")
        seat(room, member, 1)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(member.name) }

        val menu = manageMenu(screen, member, 1)
        assertTrue(screenText(menu).toString(), screenText(menu).containsAll(listOf("抱下麦位", "设置管理", "踢出房间", "禁言")))
        tap(menu, "禁言")
        settle(400) { member.uid in room.forbidSay }
        assertTrue(member.uid in room.forbidSay)

        tap(manageMenu(screen, member, 1), "踢出房间")
        settle(400) { member.uid !in room.members }
        assertFalse(member.uid in room.members)
        assertNull(room.seats[1].uid)
        screen.exitRoom()
    }

    @Test
    fun aTextSentWithSendShowsHereAndReachesTheOthersAsTextOrWithTheToggleAsDanmu() {
        val room = room(other, "yuLe")
        seat(room, other, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(other.name) }
        val input = screen.inputLayout!!
        fun send(text: String) {
            input.getInputEdit().setText(text)
            input.findViewById<View>(R.id.btnSend)!!.performClick()
            settle(400) { StandIns.im.inbox(other.uid.toLong()).any { text in it.content } }
        }

        send("大家好")
        assertTrue(screenText(screen).toString(), screenText(screen).any { it.contains("大家好") })
        assertEquals(listOf(101), StandIns.im.inbox(other.uid.toLong()).filter { "大家好" in it.content }.map { it.type })
        // The danmu toggle on, as its tap leaves it for a user with danmu left.
        input.showDanmuNumBer()
        send("飘屏来了")
        assertEquals(listOf(108), StandIns.im.inbox(other.uid.toLong()).filter { "飘屏来了" in it.content }.map { it.type })
        screen.exitRoom()
    }

    @Test
    fun theRoomShowsItsSeatsAndWhatAnotherMemberSays() {
        val room = room(other, "yuLe")
        seat(room, other, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(other.name) }
        assertTrue(screenText(screen).toString(), screenText(screen).contains(other.name))

        // The other says hello on the public screen from their own phone.
        val hello = """{"v":3,"type":"101","conversationId":"${room.roomId}","roomId":"${room.roomId}","msgId":"hello-1","isGroup":true,""" +
            """"sendTs":${System.currentTimeMillis()},"user":{"uid":"${other.uid}","name":"${other.name}","identity":"master"},""" +
            """"data":{"text":"欢迎来到房间"}}"""
        StandIns.im.sendAs(other.uid.toLong(), room.roomId, 2, 101, hello)
        settle(400) { screenText(screen).any { it.contains("欢迎来到房间") } }
        assertTrue(screenText(screen).toString(), screenText(screen).any { it.contains("欢迎来到房间") })
        screen.exitRoom()
        settle { me.uid !in room.members }
    }
}
