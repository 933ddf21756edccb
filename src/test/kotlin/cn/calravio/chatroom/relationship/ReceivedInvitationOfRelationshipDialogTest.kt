/*
 * Covers three flows on the relationship dialogs. In the first, another member sends the gift with
 * id 6 to the seated user; the user accepts the invitation and then follows the inviter's card to
 * their user page. The second seeds one bond for each of two pairs and checks that only the seated
 * member's bond shows on her card and page. The third shows both dialogs on a plain activity
 * without their data and checks that recreating the activity closes them.
 */
package cn.calravio.chatroom.relationship

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.activity.RoomScreens
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.seat
import cn.calravio.chatroom.dialog.UserCardInfoDialog
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.usercenter.activity.UserPageActivity
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.bralazo.chat.data.FriendsGroupItem
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.establishQinYou
import unnamed.userCenterViewModelModule

/**
 * A close-friend invitation: another member sends me a bond's gift in the room; on my seat I see the
 * invitation, and accepting it puts the bond in force; another member's card and page show their bonds, not mine.
 * Against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ReceivedInvitationOfRelationshipDialogTest {

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    @Test
    fun theInviteeOnASeatSeesTheInvitationAndAcceptsIt() {
        val from = RoomScreens.user("小红")
        val me = RoomScreens.signIn("小明")
        val room = room(from, "yuLe")
        seat(room, from, 0)
        seat(room, me, 1)
        val screen = inRoom<ChatRoomActivity>(room.roomId)
        // Waits until the client registers its own seat before the gift is sent, so the invitation
        // reaches a seated user.
        settle(400) { LiveRoomHolder.isSelfOnMic() }

        // 挚友信物 asks for the 挚友 bond.
        StandIns.backend.addDiamonds(from.uid, 1000)
        // The sender is given 1000 diamonds first, and the gift is posted to the backend as the
        // sender, outside the signed-in client.
        StandIns.post(from.uid, "gift/brush", mapOf("roomId" to room.roomId, "giftId" to "6", "num" to 1, "tos" to listOf(me.uid)))
        val dialog = { screen.supportFragmentManager.fragments.filterIsInstance<ReceivedInvitationOfRelationshipDialog>().firstOrNull()?.view }
        settle(400) { dialog() != null }
        // The assertion message is the dialog's full screen text, so a failure shows what the
        // dialog actually said.
        assertTrue(screenText(dialog()!!).toString(), screenText(dialog()!!).any { "【${from.name}】" in it && "挚友" in it })

        dialog()!!.findViewById<View>(R.id.ivAccept)!!.performClick()
        // Reads the status of the last bond addressed to me, in the map's iteration order.
        val bond = { synchronized(StandIns.backend.store) { StandIns.backend.store.qinYous.values.last { it["to"] == me.uid }["status"] } }
        // Both conditions are awaited: the bond in force and the dialog gone after accepting.
        settle(400) { bond() == "normal" && dialog() == null }
        assertEquals("normal", bond())

        // The bond shows on the inviter's card, and on their page, which the card's relatives open.
        RoomScreens.tapSeat(screen.window.decorView, 0)
        val card = { screen.supportFragmentManager.findFragmentByTag("UserCardInfoDialog") as? UserCardInfoDialog }
        // A bond that was just accepted shows at level 1.
        settle(400) { card()?.view?.let { "挚友Lv.1" in screenText(it) } == true }
        assertTrue(screenText(card()!!.requireView()).toString(), "挚友Lv.1" in screenText(card()!!.requireView()))
        // The user-centre ViewModel module is added to Koin only here, just before the user page
        // is opened from the card.
        loadKoinModules(userCenterViewModelModule)
        card()!!.binding!!.relativeLayout.performClick()
        val page = RoomScreens.next() as UserPageActivity
        // Moves the page's pager to index 2, then waits for my name to appear there as the
        // inviter's bond partner.
        page.binding!!.vp.currentItem = 2
        settle(400) { me.name in screenText(page) }
        assertTrue(screenText(page).toString(), me.name in screenText(page))
        screen.exitRoom()
    }

    @Test
    fun anotherMembersCardAndPageShowTheirBondsNotMine() {
        val her = RoomScreens.user("小红")
        val herFriend = RoomScreens.user("小兰")
        val myFriend = RoomScreens.user("小刚")
        val me = RoomScreens.signIn("小明")
        // Her bond has category 2 and mine category 1; the card then has to show CPLv.1 for hers
        // and no 挚友Lv.1, which would come from mine.
        StandIns.backend.establishQinYou(her.uid, herFriend.uid, "2")
        StandIns.backend.establishQinYou(me.uid, myFriend.uid, "1")
        val room = room(her, "yuLe")
        seat(room, her, 0)
        val screen = inRoom<ChatRoomActivity>(room.roomId)

        RoomScreens.tapSeat(screen.window.decorView, 0)
        val card = { screen.supportFragmentManager.findFragmentByTag("UserCardInfoDialog") as? UserCardInfoDialog }
        settle(400) { card()?.view?.let { "CPLv.1" in screenText(it) } == true }
        val cardText = screenText(card()!!.requireView())
        assertTrue(cardText.toString(), "CPLv.1" in cardText && "挚友Lv.1" !in cardText)
        loadKoinModules(userCenterViewModelModule)
        card()!!.binding!!.relativeLayout.performClick()
        val page = RoomScreens.next() as UserPageActivity
        page.binding!!.vp.currentItem = 2
        settle(400) { herFriend.name in screenText(page) }
        assertTrue(screenText(page).toString(), herFriend.name in screenText(page) && myFriend.name !in screenText(page))
        // Her bond's row draws its card and its name tag.
        val cards = { listOf(R.id.ivRlativesLadybroBg, R.id.ivItemRiativesTitle).map { page.findViewById<ImageView>(it)?.drawable } }
        // Polls until both views are found and each has a drawable; a null from either lookup
        // keeps the wait going.
        settle(400) { null !in cards() }
        assertTrue(cards().toString(), null !in cards())
        screen.exitRoom()
    }

    @Test
    fun anInvitationRecreatedWithoutItsMessageCloses() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Each dialog gets its data by field assignment before showNow, and a fragment rebuilt on
        // recreation does not get such fields back.
        ReceivedInvitationOfRelationshipDialog().apply { mMesg = IMKitC2CRelationshipMessage("c") }
            .showNow(screen.get().supportFragmentManager, "invite")
        ReceivedIRfRelationshipDialog().apply { mFriendsGroupItem = FriendsGroupItem(null, null, null, null, null, null, null) }
            .showNow(screen.get().supportFragmentManager, "relatives")

        // Rotation rebuilds both dialogs without their message: they can't be answered or backed out of, so they close.
        screen.recreate()
        // settle runs pending work so the recreated dialogs can dismiss themselves before the
        // lookups.
        settle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("invite"))
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("relatives"))
    }
}
