package cn.calravio.chatroom.activity

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.seat
import cn.calravio.chatroom.activity.RoomScreens.seatView
import cn.calravio.chatroom.activity.RoomScreens.tap
import cn.calravio.chatroom.activity.RoomScreens.views
import cn.calravio.chatroom.dialog.FurnaceDialog
import cn.calravio.protocol.LotteryDrawDialog
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The room screen's menus: an activity banner the operators put up opens its page in the room's half-screen web
 * container, over the room, and an emoji picked from the emoji button shows on the sender's seat and reaches the other
 * members; the furnace opens once its terms are agreed; the owner's more menu picks the room's game.
 * Against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomMenuTest {

    private val store get() = StandIns.backend.store

    @After
    fun stop() {
        RoomScreens.signOut()
        // Clearing the banners keeps one test's banner out of the next test's room.
        synchronized(store) { store.activityBanners.clear() }
        stopKoin()
    }

    @Test
    fun aBannerOpensItsPageInTheHalfScreenContainer() {
        val me = RoomScreens.signIn("主持")
        val room = room(me, "yuLe")
        // The page carries a viewRatio query. The check below only matches the start of the loaded
        // URL, so the query may change on the way.
        val page = "https://h5.example/anniversary?viewRatio=0.6"
        synchronized(store) {
            // A "half" showType with a jump URL is what should send the tap to the half-screen web
            // container.
            store.activityBanners.add(mapOf("id" to "7", "name" to "周年庆", "imgUrl" to "", "jumpUrl" to page, "showType" to "half", "game" to "anniversary"))
        }
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        val banner = screen.binding!!.actvitiysMenuView.findViewById<View>(R.id.banner)!!
        // Waits until the banner's list has built at least one item to tap.
        settle(400) { views(banner, RecyclerView::class.java).first().childCount > 0 }
        // Taps closer together than the banner allows count once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Taps the first banner item, the only banner in the store.
        views(banner, RecyclerView::class.java).first().getChildAt(0).performClick()
        val container = screen.binding!!.webContainer
        // The container gets its WebView only once the page is opened.
        settle(400) { views(container, WebView::class.java).isNotEmpty() }
        assertEquals(View.VISIBLE, container.visibility)
        // single also requires that exactly one WebView was added.
        assertTrue(shadowOf(views(container, WebView::class.java).single()).lastLoadedUrl.startsWith("https://h5.example/anniversary"))
        screen.exitRoom()
    }

    @Test
    fun anEmojiTappedShowsOnTheSendersSeatHereAndOnTheOthersScreens() {
        val other = RoomScreens.user("房主")
        val me = RoomScreens.signIn("主持")
        val room = room(other, "yuLe")
        // The other member sits on seat 0 and this user on seat 1; shows(seat) below takes these
        // indices.
        seat(room, other, 0)
        seat(room, me, 1)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        // The emoji button in the bottom bar opens the emoji panel.
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnMagic)!!.performClick()
        fun panel() = screen.supportFragmentManager.findFragmentByTag("InteractionExpressionDialog") as? InteractionExpressionDialog
        settle(400) { panel()?.view?.let { "骰子" in screenText(it) } == true }
        assertTrue(screenText(panel()!!.view!!).containsAll(listOf("微笑", "鼓掌", "骰子")))
        // Each emoji shows its picture, loaded from the backend.
        fun pictured() = views(panel()!!.view!!, ImageView::class.java).filter { it.id == R.id.giftImage }
            .let { it.isNotEmpty() && it.all { image -> DrawableImageViewTarget(image).request?.isComplete == true } }
        settle(400) { pictured() }
        assertTrue("emoji pictures", pictured())

        tap(panel()!!.view!!, "微笑")
        fun shows(seat: Int) = seatView(screen.window.decorView, seat).giftEmote().visibility == View.VISIBLE
        settle(400) { shows(1) }
        assertTrue("on my seat", shows(1))
        // A GifDrawable means the emote's animation was loaded, not just made visible.
        settle(400) { seatView(screen.window.decorView, 1).giftEmote().drawable is GifDrawable }
        assertTrue("its animation", seatView(screen.window.decorView, 1).giftEmote().drawable is GifDrawable)
        // Type 107 is the emoji message; the wait ends once it reaches the other member's inbox.
        settle(400) { StandIns.im.inbox(other.uid.toLong()).any { it.type == 107 } }
        // single also requires the emoji to have been sent exactly once.
        val sent = StandIns.im.inbox(other.uid.toLong()).single { it.type == 107 }
        // What the other's client got, sent back from them: this screen shows it on their seat, as theirs shows mine.
        StandIns.im.sendAs(other.uid.toLong(), room.roomId, 2, 107, sent.content)
        settle(400) { shows(0) }
        assertTrue("on the sender's seat", shows(0))
        screen.exitRoom()
    }

    @Test
    fun aFurnaceBannerOpensTheFurnaceOnceItsTermsAreAgreed() {
        val me = RoomScreens.signIn("炼丹的")
        val room = room(me, "yuLe")
        synchronized(store) {
            // The jump URL is empty, so only the "giftSynthesisV2" game key can lead this banner
            // to the furnace.
            store.activityBanners.add(mapOf("id" to "8", "name" to "炼丹炉", "imgUrl" to "", "jumpUrl" to "", "showType" to "half", "game" to "giftSynthesisV2"))
        }
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        val banner = screen.binding!!.actvitiysMenuView.findViewById<View>(R.id.banner)!!
        settle(400) { views(banner, RecyclerView::class.java).first().childCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        views(banner, RecyclerView::class.java).first().getChildAt(0).performClick()
        val terms = { screen.supportFragmentManager.findFragmentByTag("LotteryDrawDialog") as? LotteryDrawDialog }
        settle(400) { terms()?.binding != null }
        // The agreement box is ticked before confirming.
        terms()!!.binding!!.agreeWithAgreement.performClick()
        terms()!!.binding!!.confirm.performClick()
        val furnace = { screen.supportFragmentManager.findFragmentByTag("furnaceDialog") as? FurnaceDialog }
        settle(400) { furnace()?.binding?.level?.text?.isNotEmpty() == true && "giftSynthesisV2" in me.agreements }
        // A first-time user's furnace shows level 1.
        assertEquals("等级Lv.1", furnace()!!.binding!!.level.text.toString())
        assertTrue("giftSynthesisV2" in me.agreements)
        screen.exitRoom()
    }

    @Test
    fun theOwnersMoreMenuPicksTheRoomsGame() {
        val me = RoomScreens.signIn("房主")
        val room = room(me, "yuLe")
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        // The more button in the bottom bar opens the owner's menu.
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnMore)!!.performClick()
        val menu = { screen.supportFragmentManager.findFragmentByTag("RoomMoreMenuDialog")?.view }
        settle(400) { menu()?.let { "休闲游戏" in screenText(it) } == true }

        tap(menu()!!, "休闲游戏")
        // The game picker is a plain Dialog rather than a fragment, so it is found as the latest
        // dialog shown.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        settle(400) { "你画我猜" in screenText(picker) }
        tap(picker, "你画我猜")
        settle(400) { room.liteGameId.isNotEmpty() }
        // "1001" is the same game id that makes entry open GameRoomActivity in RoomEntryTest.
        assertEquals("1001", room.liteGameId)
        screen.exitRoom()
    }
}
