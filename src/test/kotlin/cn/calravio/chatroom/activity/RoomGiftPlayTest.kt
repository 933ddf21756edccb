package cn.calravio.chatroom.activity

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.RoomScreens.inRoom
import cn.calravio.chatroom.activity.RoomScreens.room
import cn.calravio.chatroom.activity.RoomScreens.tap
import cn.calravio.chatroom.activity.RoomScreens.views
import cn.calravio.chatroom.dialog.GiftDialogFragment
import cn.calravio.chatroom.dialog.LuckyBagDialog
import cn.calravio.chatroom.dialog.SynthesisGiftDescriptionDialogV2
import cn.calravio.chatroom.entity.GiftUserInfo
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.fragment.GiftFragment
import cn.calravio.chatroom.fragment.SynthesisGiftDetailsFragment
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.common.dialog.CommDialog
import cn.calravio.protocol.LotteryDrawDialog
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.GIFTS
import stub.backend.User
import stub.backend.gift

/**
 * The gift panel's backpack play in a room: a lucky bag picked in the backpack opens once its terms are
 * agreed, its prizes landing in the backpack; backpack gifts synthesize into a dearer gift; a gift flying to a seat
 * whose gift view was not built still ends its track. Against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RoomGiftPlayTest {
    private val store get() = StandIns.backend.store

    @After
    fun stop() {
        RoomScreens.signOut()
        stopKoin()
    }

    /**
     * Looks a gift up by its display name in the GIFTS catalogue; first throws if no gift has that
     * name.
     */
    private fun id(name: String) = GIFTS.first { it.name == name }.id

    /**
     * The backpack's total value: each gift's diamonds times its count, summed, read under the
     * store's lock. For example, one rose at 10 plus prizes worth 100 gives the 110 checked after
     * the lucky bag opens.
     */
    private fun worth(me: User) = synchronized(store) { me.backpack.entries.sumOf { (id, n) -> gift(id).diamonds * n } }

    /** The room's gift panel, opened from the bottom bar. */
    private fun giftPanel(screen: ChatRoomActivity): GiftDialogFragment {
        // The gift button in the room's bottom bar opens the panel.
        screen.binding!!.commVoiceBottomView.findViewById<View>(R.id.btnGift)!!.performClick()
        // Waits for the binding, not just the fragment, so the caller can reach the panel's views
        // at once.
        settle(400) { (screen.supportFragmentManager.findFragmentByTag("GiftDialog") as? GiftDialogFragment)?.binding != null }
        return screen.supportFragmentManager.findFragmentByTag("GiftDialog") as GiftDialogFragment
    }

    /**
     * Dialogs here may be shown by the activity or by an added fragment, such as the gift panel,
     * so this searches the activity's fragment manager and one level of child managers. It returns
     * a match only if it is an instance of type and its view exists, so a dialog still being set
     * up counts as not shown.
     */
    private fun <T : DialogFragment> shown(screen: ChatRoomActivity, tag: String, type: Class<T>): T? {
        val managers = listOf(screen.supportFragmentManager) + screen.supportFragmentManager.fragments.filter { it.isAdded }.map { it.childFragmentManager }
        return managers.firstNotNullOfOrNull { type.cast(it.findFragmentByTag(tag)?.takeIf { f -> type.isInstance(f) && f.view != null }) }
    }

    @Test
    fun aLuckyBagPickedInTheBackpackOpensOnceItsTermsAreAgreed() {
        val me = RoomScreens.signIn("开福袋的")
        // The bag first: the page's first pick must not open it before the tap.
        synchronized(store) { store.backpack(me, id("福袋"), 1); store.backpack(me, id("玫瑰"), 1) }
        val screen = inRoom<ChatRoomActivity>(room(RoomScreens.user("房主"), "yuLe").roomId)
        val panel = giftPanel(screen)
        // Switches the panel to its backpack tab.
        tap(panel.requireView(), "背包")
        // The backpack's page (the 全部 page lists a 福袋 of the catalogue too).
        val page = { panel.childFragmentManager.fragments.filterIsInstance<GiftFragment>().first { it.arguments?.getInt("gift_tab_type") == 1 }.view }
        val backpack = { page()?.let { views(it, RecyclerView::class.java).firstOrNull { v -> "福袋" in screenText(v) } } }
        settle(400) { backpack() != null }
        tap(backpack()!!, "福袋")

        settle(400) { shown(screen, "LotteryDrawDialog", LotteryDrawDialog::class.java) != null }
        // Exactly one terms dialog: a pick that opened it twice fails here.
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is LotteryDrawDialog })
        val terms = shown(screen, "LotteryDrawDialog", LotteryDrawDialog::class.java)!!
        // The agreement box is ticked before confirming, as the terms dialog needs.
        terms.binding!!.agreeWithAgreement.performClick()
        terms.binding!!.confirm.performClick()
        settle(400) { shown(screen, "lucky_dialog", LuckyBagDialog::class.java) != null }
        // Opening the bag is what moves it out of the backpack and puts its prizes in.
        shown(screen, "lucky_dialog", LuckyBagDialog::class.java)!!.binding!!.openATipsBagLayout.performClick()
        // Waits until the bag's id is no longer a key in the backpack, not merely until its count
        // drops.
        settle(400) { id("福袋") !in me.backpack }

        // The bag is gone; gifts worth its 100 diamonds stand beside the rose.
        assertEquals(null, me.backpack[id("福袋")])
        assertEquals(10L + 100L, worth(me))
        screen.exitRoom()
    }

    @Test
    fun backpackGiftsSynthesizeIntoADearerGift() {
        val me = RoomScreens.signIn("合成的")
        // Five roses at 10 make 50, and the two lollipops the 2 that bring the backpack to 52.
        synchronized(store) { store.backpack(me, id("玫瑰"), 5); store.backpack(me, id("棒棒糖"), 2) }
        val screen = inRoom<ChatRoomActivity>(room(RoomScreens.user("房主"), "yuLe").roomId)
        val panel = giftPanel(screen)
        // The synthesis button opens a description dialog first; tapping its ivSoure view moves on
        // to the synthesis sheet.
        panel.binding!!.buttonSyntheticGit.performClick()
        settle(400) { shown(screen, "SynthesisGiftDescriptionDialogV2", SynthesisGiftDescriptionDialogV2::class.java) != null }
        shown(screen, "SynthesisGiftDescriptionDialogV2", SynthesisGiftDescriptionDialogV2::class.java)!!.binding!!.ivSoure.performClick()

        // The synthesis sheet lists what the backpack's 52 diamonds can become: the heart (52) and the cheaper ones.
        val sheet = { screen.supportFragmentManager.findFragmentByTag("syntheticGiftDialog")?.view }
        settle(400) { sheet()?.let { "爱心" in screenText(it) } == true }
        tap(sheet()!!, "爱心")
        settle(400) { shown(screen, "SynthesisGiftDetailsFragment", SynthesisGiftDetailsFragment::class.java) != null }
        val details = shown(screen, "SynthesisGiftDetailsFragment", SynthesisGiftDetailsFragment::class.java)!!
        // Waits for the details to list two source rows, as many as the kinds of gift seeded
        // above.
        settle(400) { details.adapterList?.size == 2 }
        // The recommend button fills in the counts, and the next wait checks that each row got a
        // count other than "0".
        details.binding!!.buttonRecommend.performClick()
        settle(400) { details.adapterList?.all { it.selectNum != null && it.selectNum != "0" } == true }
        // Synthesizing asks for a confirmation in a CommDialog, which the affirm tap accepts.
        details.binding!!.buttonSynthesis.performClick()
        settle(400) { shown(screen, "CommDialog", CommDialog::class.java) != null }
        shown(screen, "CommDialog", CommDialog::class.java)!!.binding!!.affirm.performClick()
        settle(400) { id("爱心") in me.backpack }

        // Comparing the whole map also catches leftovers: the heart costs all 52 diamonds, so no
        // rose or lollipop may remain.
        assertEquals(mapOf(id("爱心") to 1), synchronized(store) { me.backpack.toMap() })
        screen.exitRoom()
    }

    @Test
    fun aGiftToASeatBeyondTheBuiltGiftViewsStillEndsItsTrack() {
        // Two seats' gift views were built (the seats on screen); the gift goes from seat 0 to seat 2.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only two gift views, for seats 0 and 1.
        val views = List(2) { LowGiftBean(ImageView(screen), 0, 0) }
        // Three seats, the seat at index i held by uid "u" followed by i.
        val seats = List(3) { i -> MikeMultipleEntity(1, 1, MikePosDetail(uid = "u$i")) }
        fun user(uid: String) = GiftUserInfo(null, null, null, uid, uid, null)
        // From u0 to u2, whose seat index 2 has no gift view in views.
        val gift = GiftsMessage(user("u0"), null, user("u2"), listOf(user("u2")))
        var ended = false
        // The mic count is set to 2 for this call and set back to 9 in the finally block, whether
        // the wait passes or throws.
        GiftAnimationUtils.setMicCount(2)
        try {
            // The last argument is the callback that marks the track as ended.
            GiftAnimationUtils.playNormalGiftTrackAnim(screen, gift, seats, views) { ended = true }
            settle(200) { ended }
        } finally {
            GiftAnimationUtils.setMicCount(9)
        }
        assertTrue("the gift's track never ended", ended)
    }
}
