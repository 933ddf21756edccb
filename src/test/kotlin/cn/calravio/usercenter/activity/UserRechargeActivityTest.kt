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
 * Job 50: the wallet screen lists the products at their prices; a recharge started there makes an order that, with no
 * payment app to pay it, stays unpaid.
 */
class UserRechargeActivityTest : UserCenterBackendTest() {
    private fun settle(rounds: Int, until: () -> Boolean) {
        for (round in 0 until rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) break
            Thread.sleep(20)
        }
    }

    @Test
    fun aRechargeThatIsNotPaidLeavesTheBalance() {
        backend.addDiamonds(me.uid, 300)
        val screen = screen(UserRechargeActivity::class.java)
        settle(1000) {
            screen.findViewById<TextView>(R.id.tvDiamonds)!!.text.toString() == "300" &&
                screenText(screen).containsAll(listOf("¥6.00", "¥30.00", "¥98.00"))
        }
        assertEquals("300", screen.findViewById<TextView>(R.id.tvDiamonds)!!.text.toString())
        assertTrue(screenText(screen).toString(), screenText(screen).containsAll(listOf("¥6.00", "¥30.00", "¥98.00")))

        screen.findViewById<android.view.View>(R.id.llAliPay)!!.performClick()
        screen.findViewById<EditText>(R.id.etAmount)!!.setText("6")
        screen.findViewById<android.view.View>(R.id.btnRecharge)!!.performClick()
        settle(1000) { backend.store.orders.isNotEmpty() }

        val order = backend.store.orders.values.single()
        assertEquals(listOf(me.uid, 6, "alipay", false), listOf(order["uid"], order["price"], order["payType"], order["paid"]))
        assertEquals(300L, me.diamonds)
        assertEquals("300", screen.findViewById<TextView>(R.id.tvDiamonds)!!.text.toString())
    }
}
