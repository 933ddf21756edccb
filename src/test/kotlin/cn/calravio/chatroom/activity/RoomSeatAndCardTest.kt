package cn.calravio.chatroom.activity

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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.User

/**
 * In a voice room, through the room screen's seats and the user card they open: taking and leaving a seat (job 20),
 * a member's card and @-mentioning them (job 28), the owner muting a member (job 27). Against the stand-in HTTP
 * backend and IM server.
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
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(other.name) }

        tapSeat(screen.window.decorView, 1)
        val seat1 = { RoomScreens.views(seatView(screen.window.decorView, 1), android.widget.TextView::class.java).map { it.text.toString() } }
        settle(400) { me.name in seat1() }
        assertEquals(me.uid, room.seats[1].uid)
        assertTrue(seat1().toString(), me.name in seat1())

        // My own seat opens my card; its "下麦" leaves the seat.
        settle(50)
        tapSeat(screen.window.decorView, 1)
        settle(200) { card(screen)?.view != null }
        card(screen)!!.binding!!.textView6.performClick()
        settle(400) { room.seats[1].uid == null }
        assertNull(room.seats[1].uid)
        screen.exitRoom()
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

    @Test
    fun theOwnerMutesASeatedMemberFromTheirCard() {
        val member = RoomScreens.user("小红")
        val room = room(me, "yuLe")
        seat(room, member, 1)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(member.name) }

        tapSeat(screen.window.decorView, 1)
        settle(400) { card(screen)?.view != null }
        settle(400) { RoomScreens.views(card(screen)!!.requireView(), android.widget.TextView::class.java).any { it.text.toString() == member.name } }
        card(screen)!!.binding!!.textView4.performClick()
        settle(400) { screen.supportFragmentManager.findFragmentByTag("ManageMenuDialog")?.view?.let { v ->
            RoomScreens.views(v, android.widget.TextView::class.java).any { it.text.toString() == "禁言" } } == true }
        tap(screen.supportFragmentManager.findFragmentByTag("ManageMenuDialog")!!.requireView(), "禁言")
        settle(400) { member.uid in room.forbidSay }
        assertTrue(member.uid in room.forbidSay)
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
