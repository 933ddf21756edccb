/*
 * Sets a four-digit password twice through `TeenagerModelActivity`'s screens and checks the stored
 * teenager-mode flag. It then checks that a wrong code leaves the mode on, while the code that was
 * set turns it off. `type` fills the `VerificationCodeView`'s digit boxes one by one. `isOpen`
 * reads the flag through `MmkvHelper`, false when unset.
 */
package cn.calravio.usercenter.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import cn.calravio.common.Constants
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.view.edittext.VerificationCodeView
import cn.calravio.usercenter.R
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.forgetOpenedPreferences
import com.galnoto.guoguo.testing.nextScreen
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A password typed twice turns teenager mode on; only that password turns it off again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class TeenagerModeTest {
    @After
    fun stopApp() {
        stopKoin()
        forgetOpenedPreferences()
    }

    private fun type(screen: Activity, code: String) {
        val digits = screen.findViewById<VerificationCodeView>(R.id.verificationCodeView)!!
        // Each character goes into the child `EditText` at its index, so the view needs at least
        // as many children as the code has digits.
        code.forEachIndexed { i, c -> (digits.getChildAt(i) as EditText).setText(c.toString()) }
        settle()
    }

    private fun isOpen() = MmkvHelper.getBool(Constants.PARAMS_SP_IS_OPEN_TEENAGER_MODEL, false)

    @Test
    fun thePasswordSetTwiceTurnsTheModeOnAndOff() {
        StandIns.signIn("13900000011")
        val mode = Robolectric.buildActivity(TeenagerModelActivity::class.java).setup().get()
        mode.findViewById<View>(R.id.btnMyTradeUnion)!!.performClick()
        type(nextScreen()!!, "1234")
        val again = nextScreen()!!
        type(again, "4321")
        // A confirmation that differs from the first code leaves the mode off; the same screen
        // then takes the matching code.
        assertFalse(isOpen())
        type(again, "1234")
        assertTrue(isOpen())

        // With the mode on, the same button leads to the code check instead of the setup screens.
        mode.findViewById<View>(R.id.btnMyTradeUnion)!!.performClick()
        val verify = nextScreen()!!
        type(verify, "0000")
        assertTrue(isOpen())
        type(verify, "1234")
        assertFalse(isOpen())
    }
}
