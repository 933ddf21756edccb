package com.galnoto.guoguo.activity

import android.webkit.WebView
import cn.calravio.chatroom.activity.ChatRoomTransparentActivity
import cn.calravio.chatroom.activity.RoomScreens.views
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.activity.CommonWebViewActivity
import cn.calravio.common.js.JSInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.routeFromThisApplication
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The H5 screen, opened through the app's route as its callers open it, shows its title and loads the URL it was given;
 * a page of the app's own H5 host can call the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class H5PageTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun theH5ScreenLoadsTheUrlItWasGiven() {
        routeFromThisApplication()
        ARouter.getInstance().build("/common/common_webview_activity")
            .withString("params_webview_url", "https://h5.example/rules")
            .withString("params_web_title", "活动规则")
            .navigation()

        val web = nextScreen()!!
        assertEquals(CommonWebViewActivity::class.java, web.javaClass)
        assertFalse(web.isFinishing)
        assertTrue(screenText(web).toString(), "活动规则" in screenText(web))
        assertEquals("https://h5.example/rules", shadowOf(views(web.window.decorView, WebView::class.java).single()).lastLoadedUrl)
    }

    /** A page of the app's H5 host (the stand-in's, over https) gets the app's bridge; its getAppRoom opens the room. */
    @Test
    fun aPageOnTheH5HostOpensARoomThroughTheBridge() {
        routeFromThisApplication()
        ARouter.getInstance().build("/common/common_webview_activity")
            .withString("params_webview_url", H5UrlConfig.H5_INVITE_ROOM_URL).navigation()
        val web = nextScreen()!!
        val bridge = shadowOf(views(web.window.decorView, WebView::class.java).single()).getJavascriptInterface("android") as JSInterface
        bridge.getAppRoom("100200")
        settle()
        val entry = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatRoomTransparentActivity::class.java.name, entry.component?.className)
        assertEquals("100200", entry.getStringExtra("params_room_id"))
    }
}
