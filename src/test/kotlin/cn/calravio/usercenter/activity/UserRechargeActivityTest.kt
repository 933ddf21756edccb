/*
 * Drives the wallet screen against the test backend. It seeds a balance, waits until the balance
 * and the product prices are drawn, and then starts an Alipay recharge of 6. It then checks the
 * single order the backend recorded and that neither the stored balance nor the shown balance
 * moved from 300.
 */
package cn.calravio.usercenter.activity

import android.widget.EditText
import android.widget.TextView
import cn.calravio.usercenter.R
import cn.calravio.usercenter.UserCenterBackendTest
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The wallet screen lists the products at their prices; a recharge started there makes an order that, with no
 * payment app to pay it, stays unpaid.
 */
class UserRechargeActivityTest : UserCenterBackendTest() {
    @Test
    fun aRechargeThatIsNotPaidLeavesTheBalance() {
        // Seeding 300 rather than leaving 0 lets the test tell an untouched balance apart from one
        // that was reset or never loaded.
        backend.addDiamonds(me.uid, 300)
        val screen = screen(UserRechargeActivity::class.java)
        // Waits for both the balance and all three prices to be drawn. The asserts below repeat
        // the condition, so a wait that ends without it still fails, with the screen text as the
        // message.
        settle(400) {
            screen.findViewById<TextView>(R.id.tvDiamonds)!!.text.toString() == "300" &&
                screenText(screen).containsAll(listOf("¥6.00", "¥30.00", "¥98.00"))
        }
        assertEquals("300", screen.findViewById<TextView>(R.id.tvDiamonds)!!.text.toString())
        assertTrue(screenText(screen).toString(), screenText(screen).containsAll(listOf("¥6.00", "¥30.00", "¥98.00")))

        // The payment row is picked before the amount is typed and the button tapped, so the order
        // carries "alipay" as its pay type.
        screen.findViewById<android.view.View>(R.id.llAliPay)!!.performClick()
        screen.findViewById<EditText>(R.id.etAmount)!!.setText("6")
        screen.findViewById<android.view.View>(R.id.btnRecharge)!!.performClick()
        // Waits only until some order reaches the store; single() below then fails if the tap made
        // none or more than one.
        settle(400) { backend.store.orders.isNotEmpty() }

        val order = backend.store.orders.values.single()
        // Packing the four fields into one list shows all of them in a single failure message;
        // price 6 is the typed amount.
        assertEquals(listOf(me.uid, 6, "alipay", false), listOf(order["uid"], order["price"], order["payType"], order["paid"]))
        assertEquals(300L, me.diamonds)
        assertEquals("300", screen.findViewById<TextView>(R.id.tvDiamonds)!!.text.toString())
    }
}
