package cn.calravio.chatroom.activity

import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.seat
import cn.calravio.chatroom.dialog.UserCardInfoDialog
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The game room: a room whose host turned a mini-game on opens as the game room, with the backend's game and
 * seats; its host closes the game from the header. Against the stand-in servers (the game engine is a stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class GameRoomTest {

    private var roomId: String? = null

    @After
    fun stop() {
        RoomScreens.signOut()
        // The room this test opened would lead the room lists of the tests after it.
        StandIns.backend.store.let { store -> synchronized(store) { roomId?.let { store.rooms.remove(it) } } }
        stopKoin()
    }

    @Test
    fun theHostEntersTheGameRoomAndClosesTheGame() {
        val me = RoomScreens.signIn("主持")
        val guest = RoomScreens.user("玩家")
        val room = room(me, "normal") { liteGameId = "1002" }
        roomId = room.roomId
        seat(room, guest, 3)
        val screen = inRoom<GameRoomActivity>(room.roomId)
        settle(400) { screen.mGameid != null }
        assertEquals(1002L, screen.mGameid)
        assertTrue(screen.maiWeiList!!.any { it.content?.uid == guest.uid })

        // The host's manage menu from the seated player's card offers to kick them.
        val pos = screen.maiWeiList!!.indexOfFirst { it.content?.uid == guest.uid }
        screen.binding!!.otherMaiWeiList.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.topView)!!.performClick()
        val card = { screen.supportFragmentManager.findFragmentByTag("UserCardInfoDialog") as? UserCardInfoDialog }
        settle(400) { card()?.view?.let { guest.name in screenText(it) } == true }
        card()!!.binding!!.textView4.performClick()
        val menu = { screen.supportFragmentManager.findFragmentByTag("ManageMenuDialog")?.view }
        settle(400) { menu()?.let { "禁言" in screenText(it) } == true }
        assertTrue(screenText(menu()!!).toString(), "踢出房间" in screenText(menu()!!))

        RoomScreens.tap(screen.binding!!.root, "关闭游戏")
        settle(400) { room.liteGameId.isEmpty() }
        assertEquals("", room.liteGameId)
        screen.exitRoom()
    }
}
