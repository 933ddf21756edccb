package cn.calravio.chatroom.pk

import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.RoomScreens
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.seat
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.LiveRoomHolder
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host on the host seat closes the room's team PK from the PK panel: the server drops it and the room leaves PK mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomPkCloseTest {

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    @Test
    fun closingThePkLeavesPkMode() {
        val me = RoomScreens.signIn("主持")
        // The PK the host switched on earlier (as PreparePK leaves it), not started yet.
        val room = room(me, "yuLe") {
            pk = mutableMapOf("pkId" to "pk-1", "opId" to me.uid, "pkDuration" to 300L, "pkAddDuration" to 0L, "startAt" to 0L,
                "chengFaAt" to 0L, "chengFaDuration" to 60L, "flowIndex" to 1, "redTeam" to LinkedHashMap<String, Long>(),
                "blueTeam" to LinkedHashMap<String, Long>(), "send" to LinkedHashMap<String, Long>(), "winTeam" to "")
        }
        seat(room, me, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        val close = { screen.findViewById<View>(R.id.ivPkClose) }
        settle(400) { close()?.isShown == true }

        close()!!.performClick()
        settle(100) { screen.supportFragmentManager.findFragmentByTag("checkUnderageTag") != null }
        (screen.supportFragmentManager.findFragmentByTag("checkUnderageTag") as CommDialog).binding!!.affirm.performClick()
        settle(400) { ChatVoiceManager.getPkEntity() == null }

        assertNull(synchronized(StandIns.backend.store) { room.pk })
        assertNull(ChatVoiceManager.getPkEntity())
        assertFalse(LiveRoomHolder.isPKModel())
        screen.exitRoom()
    }
}
