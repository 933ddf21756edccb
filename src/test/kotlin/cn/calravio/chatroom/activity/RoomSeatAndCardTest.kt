package cn.calravio.chatroom.activity

import android.Manifest
import android.view.View
import android.widget.TextView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.config.AgoraRtManager
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.seat
import cn.calravio.chatroom.activity.RoomScreens.seatView
import cn.calravio.chatroom.activity.RoomScreens.tap
import cn.calravio.chatroom.activity.RoomScreens.tapSeat
import cn.calravio.chatroom.dialog.RoomMoreMenuDialog
import cn.calravio.chatroom.dialog.RoomSettingsDialog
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
import stub.backend.establishQinYou

/**
 * In a voice room, through the room screen's seats and the user card they open: taking and leaving a seat, which
 * switches the voice engine's role, one's own card, a member's card and @-mentioning them, the owner
 * muting, kicking and blacklisting members, what another member sees of the owner's changes,
 * a text and a noble's danmu sent with the input's Send button. Against the stand-in HTTP backend, IM server
 * and voice engine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomSeatAndCardTest {

    private lateinit var me: User
    private lateinit var other: User

    @Before
    fun start() {
        other = RoomScreens.user("房主")
        // A noble, with ten danmu left for a month.
        me = RoomScreens.signIn("小明") { StandIns.backend.addGuiZu(it, 1, 30, 10) }
    }

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    private fun card(screen: ChatRoomActivity): UserCardInfoDialog? =
        screen.supportFragmentManager.findFragmentByTag("UserCardInfoDialog") as? UserCardInfoDialog

    @Test
    fun aFreeSeatIsTakenByATapAndLeftFromTheOwnCardWhichReadsAsMine() {
        val room = room(other, "yuLe")
        seat(room, other, 0)
        StandIns.backend.establishQinYou(me.uid, other.uid, "1")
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
        // Starting to talk keeps the microphone open; stopping shuts it.
        AgoraRtManager.instance.startTalking()
        assertTrue(AgoraRtManager.instance.isLocalAudioEnabled())
        AgoraRtManager.instance.stopTalking()
        assertFalse(AgoraRtManager.instance.isLocalAudioEnabled())

        // My own seat opens my card: my bonds read as mine and it offers no +好友, @Ta, 私聊 or 举报; its "下麦" leaves
        // the seat.
        settle(50)
        tapSeat(screen.window.decorView, 1)
        settle(400) { card(screen)?.binding?.textView16?.text?.toString() == "我的亲友" }
        val own = card(screen)!!.binding!!
        assertEquals("我的亲友", own.textView16.text.toString())
        assertEquals(List(4) { View.GONE }, listOf(own.textView3, own.textView9, own.textView2, own.textView5).map { it.visibility })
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
        settle(400) { menu()?.let { screenText(it).any { item -> item.endsWith("禁言") } } == true }
        return menu()!!
    }

    @Test
    fun theOwnerMutesKicksAndBlacklistsSeatedMembersFromTheirCards() {
        val member = RoomScreens.user("小红")
        val rude = RoomScreens.user("小刚")
        val room = room(me, "yuLe")
        seat(room, member, 1)
        seat(room, rude, 2)
        // The room's seat updates reach the screen through the voice service the main screen binds.
        RoomScreens.bindVoice()
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(member.name) }
        val seat1 = { RoomScreens.views(seatView(screen.window.decorView, 1), android.widget.TextView::class.java).map { it.text.toString() } }

        val menu = manageMenu(screen, member, 1)
        assertTrue(screenText(menu).toString(), screenText(menu).containsAll(listOf("抱下麦位", "设置管理", "踢出房间", "禁言")))
        tap(menu, "禁言")
        settle(400) { member.uid in room.forbidSay }
        assertTrue(member.uid in room.forbidSay)

        tap(manageMenu(screen, member, 1), "踢出房间")
        settle(400) { member.uid !in room.members && member.name !in seat1() }
        assertFalse(member.uid in room.members)
        assertNull(room.seats[1].uid)
        assertFalse(seat1().toString(), member.name in seat1())

        // The operators' blacklist switch is on: the menu offers 拉黑, and the more menu the list.
        val rudeMenu = manageMenu(screen, rude, 2)
        settle(400) { "拉黑" in screenText(rudeMenu) }
        tap(rudeMenu, "拉黑")
        settle(400) { rude.uid in room.black }
        assertFalse(rude.uid in room.members)
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnMore)!!.performClick()
        val more = { screen.supportFragmentManager.findFragmentByTag("RoomMoreMenuDialog") }
        settle(400) { more()?.view?.let { "拉黑列表" in screenText(it) } == true }
        tap(more()!!.requireView(), "拉黑列表")
        val list = { more()!!.childFragmentManager.findFragmentByTag("RoomCommHisDialog")?.view }
        settle(400) { list()?.let { screenText(it).any { rude.name in it } } == true }
        assertTrue(screenText(list()!!).toString(), screenText(list()!!).any { rude.name in it })
        screen.exitRoom()
    }

    @Test
    fun aManagerOpensTheRoomsMembersFromAFreeSeatToInviteOneUp() {
        val guest = RoomScreens.user("小红")
        val room = room(other, "yuLe")
        seat(room, other, 0)
        seat(room, guest)
        RoomScreens.bindVoice()
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(other.name) }
        // The owner makes me a manager; a free seat then opens the managers' seat menu.
        StandIns.post(other.uid, "room/manage", mapOf("roomId" to room.roomId, "to" to me.uid, "op" to "adminSet"))
        settle(400) { cn.calravio.chatroom.utils.RoomManagerUtils.judgeIdentity(me.uid).isNotEmpty() }

        tapSeat(screen.window.decorView, 2)
        val menu = { screen.supportFragmentManager.findFragmentByTag("roomManageDialog")?.view }
        settle(400) { menu()?.let { "邀请上麦" in screenText(it) } == true }
        tap(menu()!!, "邀请上麦")
        val members = { screen.supportFragmentManager.findFragmentByTag("RoomMembersDialog")?.view }
        settle(400) { members()?.let { screenText(it).any { guest.name in it } } == true }
        assertTrue(screenText(members()!!).toString(), screenText(members()!!).any { guest.name in it })
        screen.exitRoom()
    }

    @Test
    fun anotherMemberSeesSeatsKicksAManagerANameAndAPasswordTheOwnerSets() {
        val guest = RoomScreens.user("小红")
        val room = room(other, "yuLe")
        seat(room, other, 0)
        seat(room, guest)
        RoomScreens.bindVoice()
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        settle(400) { screenText(screen).contains(other.name) }
        val seat2 = { RoomScreens.views(seatView(screen.window.decorView, 2), android.widget.TextView::class.java).map { it.text.toString() } }
        fun owner(path: String, body: Map<String, Any?>) = StandIns.post(other.uid, path, body + ("roomId" to room.roomId))

        // The guest takes seat 2 from their phone; the owner takes them down from it, then asks them out.
        StandIns.post(guest.uid, "room/mike/apply", mapOf("roomId" to room.roomId, "mikePos" to 2))
        settle(400) { guest.name in seat2() }
        assertTrue(seat2().toString(), guest.name in seat2())
        owner("room/mike/op", mapOf("mikePos" to 2, "op" to "holdDown"))
        settle(400) { guest.name !in seat2() }
        assertFalse(seat2().toString(), guest.name in seat2())
        owner("room/manage", mapOf("to" to guest.uid, "op" to "kick"))
        settle(400) { screenText(screen).any { it.endsWith("${guest.name}被请出房间") } }
        assertTrue(screenText(screen).toString(), screenText(screen).any { it.endsWith("${guest.name}被请出房间") })

        // The owner makes me a manager, renames the room and locks it: the header and my room settings show it.
        owner("room/manage", mapOf("to" to me.uid, "op" to "adminSet"))
        owner("room/set", mapOf("name" to "新的房名"))
        owner("room/set", mapOf("isSetPassword" to true, "password" to "1234"))
        settle(400) { "新的房名" in screenText(screen) && screen.chatViewModel.roomInfo.value?.isSetPassword == true }
        assertTrue(screenText(screen).toString(), "新的房名" in screenText(screen))
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnMore)!!.performClick()
        val more = { screen.supportFragmentManager.findFragmentByTag("RoomMoreMenuDialog") as? RoomMoreMenuDialog }
        settle(400) { more()?.view?.let { "房间设置" in screenText(it) } == true }
        // The menu's title says 房间设置 too; the entry is in its lower list.
        tap(more()!!.binding!!.menuRecyclerView2, "房间设置")
        val settings = { screen.supportFragmentManager.findFragmentByTag("RoomSettingsDialog") as? RoomSettingsDialog }
        settle(400) { settings()?.binding != null }
        assertEquals("新的房名", settings()!!.binding!!.roomNameString.text.toString())
        assertTrue(settings()!!.binding!!.roomPswSwB.isChecked)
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
        // A noble's tap turns the danmu toggle on; a danmu sent takes one of the ten.
        input.findViewById<View>(R.id.btnDanmu)!!.performClick()
        assertTrue(input.findViewById<View>(R.id.btnDanmu)!!.isSelected)
        send("飘屏来了")
        assertEquals(listOf(108), StandIns.im.inbox(other.uid.toLong()).filter { "飘屏来了" in it.content }.map { it.type })
        settle(400) { me.guiZu?.get("danmuCount") == 9 }
        assertEquals(9, synchronized(StandIns.backend.store) { me.guiZu?.get("danmuCount") })
        // The input's tip counts down with it.
        val tip = input.findViewById<TextView>(R.id.tvDanmuTip)!!
        settle(400) { "剩余  9  个" in tip.text }
        assertEquals("房间飘屏喇叭，剩余  9  个", tip.text.toString())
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
