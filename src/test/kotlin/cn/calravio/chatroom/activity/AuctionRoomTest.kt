package cn.calravio.chatroom.activity

import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.seat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.dialog.AuctionMenuDialog
import cn.calravio.chatroom.utils.AuctionUtils
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.Room
import stub.backend.User

/**
 * The auction room: its header shows the room's display id; its host sets up an auction of the guest on the
 * auction seat from the settings menu (the item and its days from the menu's pickers), starts it and ends it; the room
 * screen then shows the item and its days. A member bids from their screen and sees the bid popup show their picture,
 * their name and their rising total; it closes with its button and when the lot ends; each bid and the sale show on
 * the public screen, and one entering after the sale is not told it again. Against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AuctionRoomTest {

    private var roomId: String? = null

    @After
    fun stop() {
        RoomScreens.signOut()
        // The room this test opened would lead the room lists of the tests after it.
        StandIns.backend.store.let { store -> synchronized(store) { roomId?.let { store.rooms.remove(it) } } }
        stopKoin()
    }

    /** An auction room of [host] with [guest] on the auction seat, entered by the signed-in user. */
    private fun auctionRoom(host: User, guest: User): Pair<Room, AuctionRoomActivity> {
        val room = room(host, "auction")
        roomId = room.roomId
        seat(room, guest, 7)
        return room to inRoom<AuctionRoomActivity>(room.roomId)
    }

    @Test
    fun theHostSetsUpAndStartsAnAuction() {
        val me = RoomScreens.signIn("主持")
        val guest = RoomScreens.user("嘉宾")
        // The lots on offer, which the room fetches on entry (an earlier test's room may have left its own).
        val config = AuctionUtils.auctionMenuConfig.value
        val (room, screen) = auctionRoom(me, guest)
        settle(400) { AuctionUtils.auctionMenuConfig.value.let { it !== config && it?.list?.isNotEmpty() == true } }
        assertEquals("ID:${room.roomId}", screen.binding!!.tenthText.text.toString())

        screen.binding!!.firstAppImage.performClick()
        settle()
        fun menu() = screen.supportFragmentManager.findFragmentByTag("AuctionMenuDialog") as AuctionMenuDialog
        fun picker(tag: String) = (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
        // The item and duration pickers: 挚友, for 7 days; then what the reserve-price and markup pickers leave behind.
        menu().binding!!.rankButton.performClick()
        RoomScreens.tap(picker("AuctionMenuPaiPingDialog"), "挚友")
        menu().binding!!.durationButton.performClick()
        RoomScreens.tap(picker("AuctionMenuShiChangDialog"), "7天")
        AuctionUtils.auctionMenuData.value = AuctionUtils.auctionMenuData.value!!.also {
            it.dijia = "100"
            it.jiajia = "10"
        }
        menu().binding!!.okText.performClick()
        val b = screen.binding!!
        // The room is told the lot set up (222): the start button stays until the host starts it.
        settle(400) { b.fifthText.text.toString() == "挚友" }
        assertTrue(b.extraImage.isShown)
        assertEquals(guest.uid, room.auction?.get("ownerId"))
        assertEquals(100, (room.auction?.get("reservePrice") as Number).toInt())
        val item = room.auction?.get("auctionItem") as Map<*, *>
        assertEquals(listOf("挚友", 7L, "7天"), listOf(item["name"], item["duration"], item["durationStr"]))

        screen.binding!!.extraImage.performClick()
        settle(400) { room.auction?.get("index") == 2 }
        assertEquals(2, room.auction?.get("index"))
        // The room is told (222): the lot runs, the item and its duration show on the room screen, the start button is gone.
        settle(400) { b.fifthFrame.isShown }
        assertTrue(b.fifthFrame.isShown)
        assertEquals(listOf("挚友", "7天"), listOf(b.fifthText, b.sixthText).filter { it.isShown }.map { it.text.toString() })
        assertFalse(b.extraImage.isShown)

        // 落锤: 流拍 ends the lot.
        b.firstAppImage.performClick()
        settle()
        RoomScreens.tap(picker("completeAuctionDialog"), "流拍")
        settle(400) { !b.fifthFrame.isShown }
        assertEquals(listOf(3, false), listOf(room.auction?.get("index"), room.auction?.get("isSold")))
        assertTrue(b.extraImage.isShown)
        screen.exitRoom()
    }

    @Test
    fun aMemberBidsAndTheLotIsSold() {
        val me = RoomScreens.signIn("竞拍者")
        StandIns.backend.addDiamonds(me.uid, 100)
        val host = RoomScreens.user("主持")
        val guest = RoomScreens.user("嘉宾")
        val (room, screen) = auctionRoom(host, guest)
        val b = screen.binding!!
        // The host sets up and starts the lot from their phone; the bid buttons show once it runs.
        StandIns.post(host.uid, "room/v1/auctionRoom/setAuction", mapOf("roomId" to room.roomId, "ownerId" to guest.uid, "reservePrice" to 10,
            "markup" to 1, "auctionItem" to mapOf("name" to "挚友", "duration" to 7, "durationStr" to "7天")))
        StandIns.post(host.uid, "room/v1/auctionRoom/startAuction", mapOf("roomId" to room.roomId))
        settle(400) { b.seventhRelativeLayout.isShown }

        // Bids of 1 and 10 diamonds go to the lot's owner; the bid popup shows the bidder (picture, name in chujianame)
        // and their total, which rises, in chujiamoney (223).
        b.ninthLinearLayout.performClick()
        settle(400) { b.nameText.isShown && b.nameText.text.toString() == "1" }
        assertTrue(b.nameText.isShown)
        assertEquals(listOf(me.name, "1"), listOf(b.priceText, b.nameText).map { it.text.toString() })
        settle(400) { b.seventhImage.drawable != null }
        assertTrue(b.seventhImage.drawable != null)
        // The bid popup closes with its button, and the next bid brings it back.
        b.sixthImage.performClick()
        assertFalse(b.firstRelativeLayout.isShown)
        b.tenthLinearLayout.performClick()
        settle(400) { b.nameText.text.toString() == "11" }
        assertEquals(listOf(me.name, "11"), listOf(b.priceText, b.nameText).map { it.text.toString() })
        assertTrue(b.firstRelativeLayout.isShown)

        // 成交 from the host's phone ends the lot on this screen too.
        StandIns.post(host.uid, "room/v1/auctionRoom/completeAuction", mapOf("roomId" to room.roomId, "isSold" to true))
        settle(400) { !b.seventhRelativeLayout.isShown }
        assertEquals(listOf(true, me.uid), listOf(room.auction?.get("isSold"), room.auction?.get("buyer")))
        assertFalse(b.fifthFrame.isShown)
        assertFalse(b.firstRelativeLayout.isShown)
        // The public screen shows each bid and the sale, naming the buyer and the price (its rows, as the user scrolls it).
        fun rows(list: RecyclerView = b.secondRecyclerView) =
            (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); settle(1); screenText(list) }.distinct()
        val sale = "恭喜${me.name}以11钻石拍得${guest.name}挚友7天"
        settle(400) { sale in rows() }
        assertTrue(rows().toString(), rows().containsAll(listOf("${me.name}出价了1钻石", "${me.name}出价了10钻石", sale)))
        screen.exitRoom()
        settle(400) { synchronized(StandIns.backend.store) { me.uid !in room.members } }

        // Entering again after the sale: the room shows the sold lot's item, but the sale is not told again.
        val back = inRoom<AuctionRoomActivity>(room.roomId)
        val again = back.binding!!
        settle(400) { again.fifthText.text.toString() == "挚友" }
        assertEquals("挚友", again.fifthText.text.toString())
        assertTrue(rows(again.secondRecyclerView).toString(), rows(again.secondRecyclerView).none { it.startsWith("恭喜") })
        back.exitRoom()
    }
}
