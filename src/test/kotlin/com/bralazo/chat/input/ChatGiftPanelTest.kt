/*
 * Robolectric UI tests that host views and fragments in a bare FragmentActivity and drive them the
 * way a user would. The gift test attaches the gift fragment, loads two gifts, and taps adapter
 * rows through their click listeners. The input test sends through the keyboard's editor action
 * and counts listener calls. The rating test recreates the activity and reads the dialog the
 * fragment manager restores.
 */
package com.bralazo.chat.input

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.DaShenBean
import cn.calravio.gift.data.GiftBean
import cn.calravio.gift.data.GiftCombine
import com.bralazo.chat.dialog.ConveresaionRatingDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvimex.im.nim.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The private chat's input bar and gift panel: the keyboard's send key sends, and picking a gift shows that gift's
 * counts to choose from. Also the master-rating dialog the chat list opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class ChatGiftPanelTest {

    /**
     * Builds a GiftBean through its positional constructor, varying only the count list (null for
     * none), the id, and a name made from the id.
     */
    private fun gift(id: String, combos: List<GiftCombine>?) = GiftBean(
        null, null, "normal", null, null, null, "", null, null, null, 10, null, combos, null, id, null, null,
        "礼物$id", 0, null, null, null, null, null
    )

    @Test
    fun aGiftWithoutCountsLeavesNoOldCountToTap() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val panel = ChatGiftFragment()
        // commitNow attaches the fragment at once, so its views and binding exist before
        // initGiftLayout is called.
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        panel.initGiftLayout(
            mutableListOf(gift("1", listOf(GiftCombine(10, "c10", "十全十美", 1), GiftCombine(99, "c99", "长长久久", 2))), gift("2", null))
        )
        shadowOf(Looper.getMainLooper()).idle()
        val page = panel.binding!!

        // The user picks the second gift, which has no counts, then taps what the count list shows.
        val gifts = page.recyclerViewGift.adapter as BaseQuickAdapter<*, *>
        // Calls the gift list's click listener directly for position 1, the second gift, as a tap
        // would.
        gifts.getOnItemClickListener()!!.onItemClick(gifts, View(screen), 1)
        shadowOf(Looper.getMainLooper()).idle()
        val counts = page.giftCombines.adapter as BaseQuickAdapter<*, *>
        // Taps every row the count list still shows. When the list is empty the loop runs zero
        // times.
        for (row in 0 until counts.itemCount) counts.getOnItemClickListener()!!.onItemClick(counts, View(screen), row)

        // The count list must be empty after a gift without counts is picked.
        assertEquals(0, counts.itemCount)
    }

    @Test
    fun theKeyboardsSendKeySendsTheTypedText() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The bar is built with the activity as context and never attached; only its text field
        // and listener are used.
        val bar = InputLayout(screen)
        var sent = 0
        // Only onBtnSend is counted; the other callbacks do nothing.
        bar.setKeyBoardShowListener(object : InputLayout.OnKeyBoardShowListener {
            override fun onBtnSend() { sent++ }
            override fun onShow(show: Boolean) = Unit
            override fun onScrollToEnd() = Unit
            override fun onReplayShow(type: Int) = Unit
            override fun onVoiceSned(url: String, duration: Long) = Unit
        })
        bar.getInputText()!!.setText("晚上一起开黑")
        // The send key on the keyboard must call onBtnSend exactly once.
        bar.getInputText()!!.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals(1, sent)
    }

    @Test
    fun aMastersRatingIsStillShownAfterTheScreenIsRecreated() {
        // Keeps the controller rather than the activity, so recreate() can be called on it later.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The score "850" should be shown as "850分".
        ConveresaionRatingDialogFragment.newInstance(DaShenBean(score = "850")).show(screen.get().supportFragmentManager, "rating")
        shadowOf(Looper.getMainLooper()).idle()

        // The system recreates the screen, e.g. on rotation, and brings the dialog back.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // screen.get() now returns the recreated activity, so the lookup by tag finds the restored
        // dialog.
        val rating = screen.get().supportFragmentManager.findFragmentByTag("rating") as ConveresaionRatingDialogFragment
        assertEquals("850分", rating.binding!!.tvBuddyScore.text.toString())
    }
}
