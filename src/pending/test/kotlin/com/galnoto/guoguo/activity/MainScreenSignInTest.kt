// Waits: the sign-in dialog test of MainScreenTest fails at its first binding check (NullPointerException); not found yet.
package com.galnoto.guoguo.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import cn.calravio.usercenter.vm.GuildViewModel
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.DialogRemcommRoomBinding
import com.galnoto.guoguo.dialog.RecommendRoomDialog
import com.galnoto.guoguo.dialog.SignInDialog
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
// (body: as MainScreenTest, with this test)
    /** Job 17: a user who hasn't signed in today is shown the sign-in dialog, which leads to the sign-in page. */
    @Test
    fun showsTheSignInDialogOnceADay() {
        StandIns.signIn("13900000174", "没签到的人")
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
