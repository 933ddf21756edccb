/*
 * Signs in a second account, then the base account again, so both have stored logins. It then
 * drives the account screen: it finds the other account's row by its ID text, clicks it, and
 * confirms the CommDialog. The uid, token and IM token now stored must all belong to the other
 * account, and the failure toast must not be the last one shown.
 */
package cn.calravio.usercenter.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.UserCenterBackendTest
import com.galnoto.guoguo.testing.lastToast
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Two accounts logged in on this phone; picking the other one on the account screen makes it the stored login. */
class AccountSwitchTest : UserCenterBackendTest() {
    @Test
    fun pickingTheOtherAccountSwapsTheTokens() {
        val other = newUser("13800000002", "小号")
        signIn(other)
        // The token is read right after the other account signs in, before signIn(me) overwrites
        // the stored login, so it can be compared later with what the switch restores.
        val otherToken = UserUtils.getToken()
        signIn(me)
        settle()

        val accounts = screen(AccountManageActivity::class.java)
        assertTrue(screenText(accounts).containsAll(listOf("ID:${me.uid}", "ID:${other.uid}")))
        val rows = accounts.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Rows are matched by their tvID text rather than by position, so the test does not depend
        // on the list's order; first throws if no laid-out child shows the other uid.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvID)!!.text == "ID:${other.uid}" }
        row.findViewById<View>(R.id.llContent)!!.performClick()
        settle()
        val confirm = accounts.supportFragmentManager.findFragmentByTag("CommDialog") as CommDialog
        confirm.requireView().findViewById<View>(cn.calravio.common.R.id.affirm)!!.performClick()
        settle()

        assertNotEquals("切换账号失败，请重试", lastToast())
        assertEquals(other.uid, UserUtils.getUserInfo().uid)
        assertEquals(otherToken, UserUtils.getToken())
        assertEquals(other.imToken, UserUtils.getImToken())
    }
}
