/*
 * Restarts Koin on appComponent and plays both phones of a gift hand-over. The sender, signed in
 * last, holds three of gift "2" in the backend backpack and gives them to me through
 * GiftSendViewModel. The stored login is then switched back to me. The first row of my gift list
 * opens the detail screen. Its accept button, confirmed in the gift_claimed dialog, moves the
 * three gifts into my backpack and shows 已领取.
 */
package cn.calravio.usercenter.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GiftSendReqEntity
import cn.calravio.usercenter.vm.GiftSendViewModel
import com.galnoto.guoguo.di.appComponent
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A backpack gift handed to me: its record in my gift list opens the detail screen, which shows it and takes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class GiftDetailTest {
    @Before
    fun app() {
        stopKoin()
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appComponent) }
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun aHandedGiftOpensFromTheListAndIsTaken() {
        val me = StandIns.signIn("13800000031", "我")
        // The sender signs in after me, so the stored login, and with it the giveGift call below,
        // belong to the sender.
        val sender = StandIns.signIn("13800000030", "送礼人")
        val store = StandIns.backend.store
        synchronized(store) { store.backpack(store.users.getValue(sender), "2", 3) }
        RetrofitServiceProvider.getKoin().get<GiftSendViewModel>().giveGift(me, arrayOf(GiftSendReqEntity("2", 3)), {})
        // The give counts as done once the sender's count of gift "2" falls to zero; a missing key
        // counts as zero.
        settle(200) { (store.users.getValue(sender).backpack["2"] ?: 0) == 0 }
        // Back on my own phone.
        UserUtils.updateLoginUserInfo(Gson().fromJson(Gson().toJson(synchronized(store) { store.login(store.users.getValue(me)) }), UserInfo::class.java))

        val list = Robolectric.buildActivity(GiftGetOrTransferListActivity::class.java).setup().get()
        // Gives the first child of the first shown RecyclerView that has a child. It is a lambda
        // so that each call looks at the views as they are now.
        val rows = { recyclerViews(list.window.decorView).firstNotNullOfOrNull { it.getChildAt(0) } }
        settle(200) { rows() != null }
        // If this fails, the message shows the sender's backpack and the list's text. That tells a
        // give that failed apart from a list that did not load.
        assertTrue("sender's backpack ${store.users.getValue(sender).backpack}, list ${screenText(list)}", rows() != null)
        rows()!!.performClick()
        val detail = nextScreen()!!
        settle(100) { "送礼人 ($sender)" in screenText(detail) }
        // The detail screen must show the gift's value and the sender as name and uid.
        assertTrue(screenText(detail).toString(), "价值：30钻石" in screenText(detail) && "送礼人 ($sender)" in screenText(detail))

        detail.findViewById<View>(R.id.btnAccept)!!.performClick()
        settle(100) { detail.supportFragmentManager.findFragmentByTag("gift_claimed") != null }
        (detail.supportFragmentManager.findFragmentByTag("gift_claimed") as CommDialog).binding!!.affirm.performClick()
        settle(200) { "已领取" in screenText(detail) }
        assertEquals(3, store.users.getValue(me).backpack["2"])
        assertTrue(screenText(detail).toString(), "已领取" in screenText(detail))
        // Clears activities still queued on the application so they are not left for a later test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /**
     * Collects shown RecyclerViews depth first from v, taking v itself before its children.
     */
    private fun recyclerViews(v: View): List<RecyclerView> =
        (if (v is RecyclerView && v.isShown) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { recyclerViews(g.getChildAt(it)) } } ?: emptyList())
}
