package cn.calravio.chatroom.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.databinding.DialogPublishOrderBinding
import cn.calravio.chatroom.dialog.InviteUserCardInfoDialog
import cn.calravio.chatroom.dialog.PublishOrderDialogFragment
import cn.calravio.chatroom.orderv2.dialog.MicQueeListPresideDialog
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The dispatch room: its header shows the room's display id; its host publishes a companion requirement from
 * the room screen's publish button; the room's dispatch flow starts with it; a guest leaves their seat from the mic
 * list, which then closes. Against the stand-in servers.
 */
// Waits: the dispatch screen's mic adapter (MikeMultipleItemQuickAdapter2) reads zhuChiImage as a RadiusImageView, while one of its seat item layouts declares it as a plain image view.
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class DispatchRoomTest {

    private var roomId: String? = null

    @After
    fun stop() {
        RoomScreens.signOut()
        // The room this test opened would lead the room lists of the tests after it.
        StandIns.backend.store.let { store -> synchronized(store) { roomId?.let { store.rooms.remove(it) } } }
        stopKoin()
    }

    @Test
    fun theHostPublishesARequirement() {
        val me = RoomScreens.signIn("主持")
        val room = room(me, "dispatch")
        roomId = room.roomId
        val screen = inRoom<DistributionOrdersRoomActivity>(room.roomId)
        assertEquals("ID:${room.roomId}", screen.binding!!.textThirteenth.text.toString())
        screen.binding!!.linearFifth.performClick()
        settle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("PublishOrderDialogFragment") as PublishOrderDialogFragment
        settle(400) { dialog.adapter?.data?.isNotEmpty() == true }
        val page = dialog.binding as DialogPublishOrderBinding
        page.markEdit.setText("来个会玩辅助的")
        page.delGuildMemberText.performClick()
        settle(400) { room.dispatch != null }
        @Suppress("UNCHECKED_CAST")
        val requirement = (room.dispatch!!["steps"] as List<Map<String, Any?>>).first()["requirement"] as Map<String, Any?>
        assertEquals("来个会玩辅助的", requirement["note"])
        screen.exitRoom()
    }

    @Test
    fun theHostOfASecondVersionRoomOpensTheMicQueueFromTheMicButton() {
        val me = RoomScreens.signIn("主持")
        val room = room(me, "dispatch") { dispatchVersion = "v1.0.0"; seats[0].uid = me.uid }
        roomId = room.roomId
        val screen = inRoom<DistributionOrdersRoomActivityV2>(room.roomId)
        settle(400) { screen.isPreside() }
        screen.binding!!.muBtn.findViewById<View>(R.id.ivMicQueeBtn)!!.performClick()
        settle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("MicQueeListPresideDialog") is MicQueeListPresideDialog)
        screen.exitRoom()
    }

    @Test
    fun aGuestLeavesTheirSeatFromTheMicListWhichThenCloses() {
        val host = RoomScreens.user("主持")
        val me = RoomScreens.signIn("嘉宾")
        val room = room(host, "dispatch") { dispatchVersion = "v1.0.0"; seats[0].uid = host.uid; seats[1].uid = me.uid }
        roomId = room.roomId
        val screen = inRoom<DistributionOrdersRoomActivityV2>(room.roomId)
        settle(400) { screen.isSelfOnMic() }
        screen.binding!!.muBtn.findViewById<View>(R.id.ivMicQueeBtn)!!.performClick()
        fun list() = screen.supportFragmentManager.findFragmentByTag("MicQueeListPresideDialog") as? MicQueeListPresideDialog
        settle(400) { list()?.view?.findViewById<TextView>(R.id.btnRequestMic)?.text == "下麦" }
        list()!!.view!!.findViewById<View>(R.id.btnRequestMic)!!.performClick()
        settle(400) { list() == null }
        assertNull(list())
        assertNull(synchronized(StandIns.backend.store) { room.seats[1].uid })
        screen.exitRoom()
    }

    @Test
    fun anInvitationRightAfterATapDoesNotKeepTheNextOneFromShowing() {
        val host = RoomScreens.user("主持")
        val me = RoomScreens.signIn("嘉宾")
        val room = room(host, "dispatch") { dispatchVersion = "v1.0.0" }
        roomId = room.roomId
        RoomScreens.seat(room, host, 0)
        val screen = inRoom<DistributionOrdersRoomActivityV2>(room.roomId)
        fun invite() = StandIns.im.sendAs(host.uid.toLong(), room.roomId, 2, 207,
            """{"v":3,"type":"207","conversationId":"${room.roomId}","roomId":"${room.roomId}","msgId":"m-207-${System.nanoTime()}",""" +
                """"isGroup":true,"sendTs":${System.currentTimeMillis()},"data":{"uid":"${me.uid}","inviter":"${host.uid}",""" +
                """"inviteId":"${me.uid}","mikePos":"1","name":"${host.name}"}}""")
        fun card() = screen.supportFragmentManager.findFragmentByTag("InviteUserCardInfoDialog")
        // The host's invitation comes within a second of the guest's tap on the mic-queue button: it shows no card.
        screen.binding!!.muBtn.findViewById<View>(R.id.ivMicQueeBtn)!!.performClick()
        invite()
        for (round in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            if (screen.count == 1) break
            Thread.sleep(25)
        }
        assertEquals(1, screen.count)
        assertNull(card())
        // The host invites again two seconds later: this one shows its card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        invite()
        settle(400) { card() != null }
        assertTrue("the second invitation shows no card", card() is InviteUserCardInfoDialog)
        screen.exitRoom()
    }
}
