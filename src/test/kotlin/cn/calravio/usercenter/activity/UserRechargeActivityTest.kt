package cn.calravio.usercenter.activity

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import cn.calravio.usercenter.R
import cn.calravio.usercenter.UserCenterBackendTest
import com.galnoto.guoguo.testing.screenText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Job 50: the wallet screen lists its diamond products; a recharge started there makes an order that, with no payment app
 * to pay it, stays unpaid.
 */
class UserRechargeActivityTest : UserCenterBackendTest() {
    private fun settle() = repeat(60) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun aRechargeThatIsNotPaidLeavesTheBalance() {
        backend.addDiamonds(me.uid, 300)
        val screen = screen(UserRechargeActivity::class.java)
        settle()
        assertEquals("300", screen.findViewById<TextView>(R.id.tvDiamonds)!!.text.toString())
        assertTrue(screenText(screen).toString(), screenText(screen).containsAll(listOf("60", "¥0.06")))

        screen.findViewById<android.view.View>(R.id.llAliPay)!!.performClick()
        screen.findViewById<EditText>(R.id.etAmount)!!.setText("6")
        screen.findViewById<android.view.View>(R.id.btnRecharge)!!.performClick()
        settle()

        val order = backend.store.orders.values.single()
        assertEquals(listOf(me.uid, 6, "alipay", false), listOf(order["uid"], order["price"], order["payType"], order["paid"]))
        assertEquals(300L, me.diamonds)
        assertEquals("300", screen.findViewById<TextView>(R.id.tvDiamonds)!!.text.toString())
    }
}
