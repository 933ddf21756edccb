package cn.calravio.chatroom.activity

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.views
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import cn.calravio.chatroom.dialog.InteractionExpressionDialog
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The room screen's menus (job 21): an activity banner the operators put up opens its page in the room's half-screen
 * web container, over the room; the emoji button opens the room's emoji. Against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomMenuTest {

    private val store get() = StandIns.backend.store

    @After
    fun stop() {
        RoomScreens.signOut()
        synchronized(store) { store.activityBanners.clear() }
        stopKoin()
    }

    @Test
    fun aBannerOpensItsPageInTheHalfScreenContainer() {
        val me = RoomScreens.signIn("主持")
        val room = room(me, "yuLe")
        val page = "https://h5.example/anniversary?viewRatio=0.6"
        synchronized(store) {
            store.activityBanners.add(mapOf("id" to "7", "name" to "周年庆", "imgUrl" to "", "jumpUrl" to page, "showType" to "half", "game" to "anniversary"))
        }
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        val banner = screen.binding!!.actvitiysMenuView.findViewById<View>(R.id.banner)!!
        settle(400) { views(banner, RecyclerView::class.java).first().childCount > 0 }
        // Taps closer together than the banner allows count once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        views(banner, RecyclerView::class.java).first().getChildAt(0).performClick()
        val container = screen.binding!!.webContainer
        settle(400) { views(container, WebView::class.java).isNotEmpty() }
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(shadowOf(views(container, WebView::class.java).single()).lastLoadedUrl.startsWith("https://h5.example/anniversary"))
        screen.exitRoom()
    }

    @Test
    fun theEmojiButtonListsTheRoomsEmoji() {
        val me = RoomScreens.signIn("主持")
        val room = room(me, "yuLe")
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnMagic)!!.performClick()
        fun panel() = screen.supportFragmentManager.findFragmentByTag("InteractionExpressionDialog") as? InteractionExpressionDialog
        settle(400) { panel()?.view?.let { "骰子" in screenText(it) } == true }
        assertTrue(screenText(panel()!!.view!!).containsAll(listOf("微笑", "鼓掌", "骰子")))
        screen.exitRoom()
    }
}
