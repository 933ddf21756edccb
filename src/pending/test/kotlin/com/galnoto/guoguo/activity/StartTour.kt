package com.galnoto.guoguo.activity

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the app from its launcher through the agreement and a phone login to the main screen,
 * against the stand-in backend, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTour {
    @Test
    fun tour() {
        val backend = startBackend()
        try {
            val login = AppStartTest.launchToPhoneLogin()
            println("== ${login.javaClass.simpleName}: ${screenText(login)}")
            val codePage = AppStartTest.enterPhoneAndCode(login, "13900000000")
            println("== ${codePage.javaClass.simpleName}: ${screenText(codePage)}")
            var screen = nextScreen()
            while (screen != null && screen !is MainActivity) {
                println("== ${screen.javaClass.simpleName}: ${screenText(screen)}")
                if (screen is cn.calravio.login.activity.PerfectInfoActivity) {
                    screen.findViewById<android.widget.EditText>(cn.calravio.login.R.id.etNickName).setText("开心的鲸鱼")
                    screen.findViewById<android.view.View>(cn.calravio.login.R.id.btnAccomplish).performClick()
                    settle()
                }
                screen = nextScreen()
            }
            println("== ${screen?.javaClass?.simpleName}: ${screen?.let { screenText(it) }}")
            assertTrue(screen is MainActivity)
        } finally {
            backend.stop()
        }
    }
}
