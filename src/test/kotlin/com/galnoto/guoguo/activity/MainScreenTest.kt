package com.galnoto.guoguo.activity

import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.calravio.usercenter.vm.GuildViewModel
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.DialogRemcommRoomBinding
import com.galnoto.guoguo.dialog.RecommendRoomDialog
import com.galnoto.guoguo.dialog.SignInDialog
import com.galnoto.guoguo.fragment.GameFragmentV2
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.chatRoomViewModelModule
import unnamed.chatViewModel
import unnamed.userCenterViewModelModule

/** The main screen (jobs 13 and 17): its tabs, the home tab's game categories, the day's popups. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MainScreenTest {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    /** The last start of [className] among the screens the app started. */
    private fun startedScreen(className: String): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.last { it.component?.className == className }
    }

    private fun openMain(): MainActivity {
        loadKoinModules(listOf(chatRoomViewModelModule, userCenterViewModelModule, chatViewModel))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun opensOnTheHomeTabWithTheGameCategoriesOfTheBackend() {
        StandIns.signIn("13900000171", "首页用户")
        val main = openMain()
        settle(400) { "MOBA手游" in screenText(main) }

        val nav = main.binding!!.navView
        assertEquals(5, nav.menu.size())
        assertEquals(R.id.navigation_home, nav.selectedItemId)
        val text = screenText(main)
        assertTrue(text.toString(), "开黑" in text && "交友" in text && "MOBA手游" in text)
        // The first category's page: no master offers it yet, so its list holds the empty row; its two top entries are sized.
        fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        val page = pages(main.supportFragmentManager).filterIsInstance<GameFragmentV2>()
            .first { it.gameCategoryBean?.name == "MOBA手游" }.binding!!
        assertTrue(screenText(page.recyclerViewUser).toString(), "暂无玩伴" in screenText(page.recyclerViewUser))
        assertTrue(page.topItemDispatchRoom.layoutParams.width > 0 && page.topItemFriend.layoutParams.width > 0)
    }

    /** Job 17: the busiest open room the user is not in is recommended on start; entering it opens the room. */
    @Test
    fun recommendsARoomAndEntersIt() {
        val host = StandIns.signIn("13900000172", "推荐房主")
        val guildId = StandIns.backend.createGuild(host, "推荐公会")
        loadKoinModules(userCenterViewModelModule)
        val guilds: GuildViewModel = KoinContextHandler.get().get()
        var created = false
        guilds.createRoom(host, guildId, "热闹的房间", "", "聊天", "normal", { created = true }, { throw AssertionError(it.errorMessage) })
        settle(400) { created }

        StandIns.signIn("13900000173", "新来的人")
        val main = openMain()
        fun dialog() = main.supportFragmentManager.findFragmentByTag("RecommendRoomDialog") as? RecommendRoomDialog
        settle(400) { dialog()?.binding != null }
        val shown = dialog()!!.binding as DialogRemcommRoomBinding
        assertEquals("热闹的房间", shown.tvRoomName.text.toString())
        assertEquals("推荐房主", shown.tvHostName.text.toString())

        shown.tvEnter.performClick()
        settle()
        val next = startedScreen("cn.calravio.chatroom.activity.ChatRoomTransparentActivity")
        val roomId = StandIns.backend.store.rooms.values.first { it.name == "热闹的房间" }.roomId
        assertEquals(roomId, next.getStringExtra("params_room_id"))
    }

    /** Job 17: a user who hasn't signed in today is shown the sign-in dialog, which leads to the sign-in page. */
    @Test
    fun showsTheSignInDialogOnceADay() {
        StandIns.signIn("13900000174", "没签到的人")
        // Robolectric's wall clock starts in 1970, where a dialog never shown (time 0) reads as shown today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val main = openMain()
        fun dialog() = main.supportFragmentManager.findFragmentByTag("SignInDialog") as? SignInDialog
        settle(400) { dialog()?.binding != null }
        assertEquals(View.VISIBLE, main.binding!!.qiaodaoRedDot.visibility)

        dialog()!!.binding!!.btnSignIn.performClick()
        settle()
        val next = startedScreen("cn.calravio.common.activity.CommonWebViewActivity")
        assertTrue(next.getStringExtra("params_webview_url").orEmpty().isNotEmpty())
        assertTrue((main.supportFragmentManager.findFragmentByTag("SignInDialog") as? DialogFragment)?.isAdded != true)
    }
}
