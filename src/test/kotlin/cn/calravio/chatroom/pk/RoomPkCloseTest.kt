/*
 * Drives the host through the whole PK path on the room screen: the more menu, the PK entry, the
 * play settings dialog with PK ticked and five minutes chosen, then the close button and its
 * confirmation dialog. After each tap, settle polls until the screen or the backend store reflects
 * the step. Backend state is read inside synchronized on the store.
 */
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
import cn.calravio.chatroom.dialog.RoomPlaySettingsDialog
import com.galnoto.guoguo.testing.screenText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The host on the host seat switches the room to a 5-minute team PK in its play settings and closes it from the PK
 * panel: the server keeps the 5 minutes, then drops the PK, and the room leaves PK mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomPkCloseTest {

    /**
     * Signs out and stops Koin after each test, so the next test starts without this session or
     * its modules.
     */
    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    @Test
    fun aFiveMinutePkIsKeptAndClosingItLeavesPkMode() {
        val me = RoomScreens.signIn("主持")
        val room = room(me, "yuLe")
        seat(room, me, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnMore)!!.performClick()
        val menu = { screen.supportFragmentManager.findFragmentByTag("RoomMoreMenuDialog")?.view }
        // The menu fragment is looked up again on each poll because its view exists only once the
        // dialog is shown; the tap waits until the PK entry's text is on it.
        settle(400) { menu()?.let { "厅内PK" in screenText(it) } == true }
        RoomScreens.tap(menu()!!, "厅内PK")
        val settings = { screen.supportFragmentManager.findFragmentByTag("RoomPlaySettingsDialog") as? RoomPlaySettingsDialog }
        settle(400) { settings()?.binding != null }
        settings()!!.binding!!.checkBoxPK.performClick()
        RoomScreens.tap(settings()!!.requireView(), "5分钟")
        settings()!!.binding!!.topRightButton.performClick()
        settle(400) { synchronized(StandIns.backend.store) { room.pk } != null }
        // The five-minute choice is kept in seconds: 5 × 60 = 300.
        assertEquals(300L, synchronized(StandIns.backend.store) { room.pk!!["pkDuration"] })

        val close = { screen.findViewById<View>(R.id.ivPkClose) }
        settle(400) { close()?.isShown == true }

        close()!!.performClick()
        // Closing first raises a confirmation dialog tagged checkUnderageTag, and the test presses
        // its affirm button before waiting for the PK to end.
        settle(100) { screen.supportFragmentManager.findFragmentByTag("checkUnderageTag") != null }
        (screen.supportFragmentManager.findFragmentByTag("checkUnderageTag") as CommDialog).binding!!.affirm.performClick()
        settle(400) { ChatVoiceManager.getPkEntity() == null }

        assertNull(synchronized(StandIns.backend.store) { room.pk })
        assertNull(ChatVoiceManager.getPkEntity())
        assertFalse(LiveRoomHolder.isPKModel())
        screen.exitRoom()
    }
}
