package cn.calravio.chatroom

import android.view.View
import android.widget.CheckBox
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.GameRoomActivity
import cn.calravio.chatroom.activity.RoomScreens
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.seat
import cn.calravio.chatroom.activity.RoomScreens.tap
import cn.calravio.chatroom.dialog.GiftDialogFragment
import cn.calravio.chatroom.dialog.HourChartDialog
import cn.calravio.chatroom.dialog.RoomMoreMenuDialog
import cn.calravio.chatroom.dialog.RoomPkInviteDialog
import cn.calravio.chatroom.pk.ChatVoiceManager
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.User

/**
 * What the room screens hand on to the parts they hold: the hour chart, the blind-date flow of the entry,
 * the first-recharge offer of the activity menu on the gift panel, the gift panel's 全部 tab and
 * a gift sent from it, the game room's gift panel, the seated as the gift panel's receivers, the other
 * rooms in the PK panel. Against the stand-in HTTP backend and IM server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomHandOffTest {

    /**
     * Registered on the backend but not signed in, so this user acts only through the backend.
     */
    private lateinit var host: User
    private lateinit var me: User

    @Before
    fun start() {
        host = RoomScreens.user("房主")
        // The signed-in user, whose phone the screens stand for.
        me = RoomScreens.signIn("小明")
    }

    @After
    fun stop() {
        // Clears the login that signIn set, so the next test starts signed out.
        RoomScreens.signOut()
        stopKoin()
    }

    @Test
    fun theHourChartOpensForThisRoom() {
        val room = room(host, "yuLe")
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        screen.binding!!.hourChart.performClick()
        // The wait ends only once the dialog exists and its hourChart is set, so the unchecked
        // cast on the next line holds.
        settle(400) { (screen.supportFragmentManager.findFragmentByTag("HourChartDialog") as? HourChartDialog)?.hourChart != null }
        val chart = screen.supportFragmentManager.findFragmentByTag("HourChartDialog") as HourChartDialog
        // The chart must be for the room it was opened from.
        assertEquals(room.roomId, chart.roomId)
        // No gifts this hour: the room's own row reads 50+.
        settle(400) { chart.binding?.hourChartItem?.rankText?.text?.toString() == "50+" }
        assertEquals("50+", chart.binding!!.hourChartItem.rankText.text.toString())
        screen.exitRoom()
    }

    @Test
    fun aBlindDateRoomsFlowReachesTheVoiceManager() {
        val room = room(host, "xiangQin")
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        // The room type xiangQin puts the voice manager into blind-date mode on entry. The index 1
        // and the three rewards are what that entry leaves in its static state.
        assertTrue(ChatVoiceManager.isXiangQin())
        assertEquals(1, ChatVoiceManager.getXiangQinFlow()?.index)
        assertEquals(3, ChatVoiceManager.getXiangQin()?.reward?.size)
        screen.exitRoom()
    }

    @Test
    fun theFirstRechargeOfferTagsTheGiftPanel() {
        // The offer is set before entering so the room can pick it up on entry.
        StandIns.backend.offerFirstRecharge()
        val room = room(host, "yuLe")
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        // Waits for the first_charge fragment, so the gift panel opens after the offer is known.
        settle(400) { screen.supportFragmentManager.findFragmentByTag("first_charge") != null }
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnGift)!!.performClick()
        settle(400) { (screen.supportFragmentManager.findFragmentByTag("GiftDialog") as? GiftDialogFragment)?.binding != null }
        val panel = screen.supportFragmentManager.findFragmentByTag("GiftDialog") as GiftDialogFragment
        assertEquals(View.VISIBLE, panel.binding!!.ivFirstFullOfCourtesy.visibility)
        screen.exitRoom()
    }

    @Test
    fun aRoseFromTheAllTabReachesTheHostAndCostsItsDiamonds() {
        val room = room(host, "yuLe")
        // Seats the host on seat 0 so the gift has a receiver.
        RoomScreens.seat(room, host, 0)
        // The worked numbers: 100 diamonds minus one rose at 10 leaves the 90 asserted below.
        StandIns.backend.addDiamonds(me.uid, 100)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnGift)!!.performClick()
        fun panel() = screen.supportFragmentManager.findFragmentByTag("GiftDialog") as? GiftDialogFragment
        // 跑车 is waited for because the other gifts are checked together once the list has shown
        // it.
        settle(400) { panel()?.view?.let { "跑车" in screenText(it) } == true }
        val view = panel()!!.view!!
        assertTrue(screenText(view).containsAll(listOf("棒棒糖", "玫瑰", "跑车")))

        RoomScreens.tap(view, "玫瑰")
        panel()!!.binding!!.btnSelectCheckBox.performClick()
        // The send button takes a tap only a while after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        panel()!!.binding!!.btnSend.performClick()
        // host.received holds the backend's per-gift counts for the host. Exactly one under key
        // "2", together with 90 diamonds left, shows that one send was made and charged once.
        settle(400) { host.received["2"] != null }
        assertEquals(1, host.received["2"])
        assertEquals(90L, me.diamonds)
        screen.exitRoom()
    }

    @Test
    fun theGameRoomsGiftButtonOpensTheRoomsGiftPanel() {
        // Setting liteGameId is what makes GameRoomActivity the right screen for this room.
        val room = room(host, "yuLe") { liteGameId = "1001" }
        val screen = inRoom<GameRoomActivity>(room.roomId)
        screen.binding!!.btnGift.performClick()
        settle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("GiftDialog") is GiftDialogFragment)
        screen.exitRoom()
    }

    @Test
    fun theGiftPanelListsTheSeatedAsReceivers() {
        val room = room(host, "yuLe")
        seat(room, host, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        // The host must show on their seat before the panel opens, or the receiver list could be
        // empty.
        settle(400) { screenText(screen).contains(host.name) }
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnGift)!!.performClick()
        fun receivers() = (screen.supportFragmentManager.findFragmentByTag("GiftDialog") as? GiftDialogFragment)?.binding?.gitTopRecyclerView
        // One row, because only the host is seated.
        settle(400) { receivers()?.childCount == 1 }
        val row = receivers()!!.getChildAt(0)
        val chosen = row.findViewById<CheckBox>(R.id.micUserName)!!
        assertEquals("主持", chosen.text.toString())
        // The state is compared with what it was before the tap, so the test does not depend on
        // whether the panel starts with the receiver checked.
        val before = chosen.isChecked
        row.performClick()
        settle()
        assertEquals(!before, chosen.isChecked)
        screen.exitRoom()
    }

    @Test
    fun thePkPanelListsTheOtherRoomsToInvite() {
        val other = room(host, "yuLe")
        // The other room is owned by host and this one by me, so me enters as the owner of the
        // room that sends the invite.
        val mine = room(me, "yuLe")
        val screen = inRoom<ChatRoomActivity>(mine.roomId)
        screen.findViewById<View>(R.id.btnMore)!!.performClick()
        settle()
        tap((screen.supportFragmentManager.findFragmentByTag("RoomMoreMenuDialog") as RoomMoreMenuDialog).requireView(), "房间PK")
        // single throws if no PK dialog is attached, or if more than one is.
        val panel = screen.supportFragmentManager.fragments.filterIsInstance<RoomPkInviteDialog>().single()
        val rooms = panel.binding!!.recyclerView
        settle(400) { other.name in screenText(rooms) }
        // first throws if no row names the other room.
        val row = (0 until rooms.childCount).map { rooms.getChildAt(it) }.first { other.name in screenText(it) }
        // The subject is entered before the invite button is tapped, since it is sent with that
        // tap.
        panel.binding!!.inputSubjectEditText.setText("比比人气")
        row.findViewById<View>(R.id.operationButton)!!.performClick()
        settle(400) { StandIns.backend.store.roomPks.any { it["fromRoomId"] == mine.roomId } }
        // If several invites came from this room, the newest is taken.
        val pk = StandIns.backend.store.roomPks.last { it["fromRoomId"] == mine.roomId }
        // Both fields are compared as one list, so a failure shows them side by side.
        assertEquals(listOf(other.roomId, "比比人气"), listOf(pk["toRoomId"], pk["subject"]))
        screen.exitRoom()
    }
}
