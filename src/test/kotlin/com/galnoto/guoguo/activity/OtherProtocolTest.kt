/*
 * Checks that the about screen leads to the other agreements and that one of them opens its web
 * page with the right extras. tapRow finds a label by exact text and climbs from it to the
 * RecyclerView's item view. It clicks that view because the label alone is not what the list makes
 * clickable, then settles.
 */
package com.galnoto.guoguo.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.H5UrlConfig
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.nextScreen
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The other agreements, reached from "about us" through the app's routes; each opens its H5 page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class OtherProtocolTest {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    /** Taps the list row that shows [text]. */
    private fun tapRow(activity: Activity, text: String) {
        // Depth-first over the view tree; returns the first TextView in child order whose whole
        // text equals the target, or null.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(activity.window.decorView)!!
        // Climbs until the parent is a RecyclerView, so the text must sit inside a list row or the
        // cast fails higher up.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        settle()
    }

    @Test
    fun theOtherAgreementsOpenTheirPages() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        settle()
        tapRow(about, "其他协议")
        val protocols = nextScreen()!!
        assertEquals(OtherProtocolActivity::class.java, protocols.javaClass)
        val text = screenText(protocols)
        // The joined screen text is the failure message, so a missing title shows what was there.
        assertTrue(text.toString(), listOf("个人房间使用协议", "公会入会协议", "公开厅经营须知", "充值服务协议", "实名认证服务协议").all { it in text })

        tapRow(protocols, "充值服务协议")
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The URL extra must equal H5UrlConfig.RECHARGE exactly, and the title must match the
        // tapped row.
        assertEquals(H5UrlConfig.RECHARGE, web.getStringExtra("params_webview_url"))
        assertEquals("充值服务协议", web.getStringExtra("params_web_title"))
    }
}
