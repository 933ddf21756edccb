/*
 * Checks the wallet through RechargeViewModel against the test backend. An order that is never
 * paid is left unpaid and adds neither diamonds nor a first recharge. Points earned in the store
 * become diamonds one for one, and the diamond statement screen shows the exchange as income. A
 * withdrawal needs a card bound with an SMS code, at least 100 yuan, and enough points to cover
 * it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.usercenter.data.RechareResultInfo
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.activity.DiamondAccountStatementActivity
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import cn.calravio.usercenter.data.RechargeDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A recharge order that is never paid, points exchanged for diamonds, and the withdrawal rules. */
class WalletTest : UserCenterBackendTest() {
    @Test
    fun aRechargeOrderThatIsNotPaidAddsNoDiamonds() {
        val wallet = viewModel<RechargeViewModel>()
        // Any product will do; the first one listed is ordered.
        val product = await<RechargeDTO> { ok, err -> wallet.getGoods(ok, err) }.list!!.first()
        val order = await<RechareResultInfo> { ok, err -> wallet.payOrder(product.id, "alipay", ok, err) }
        // The order exists in the store but is marked unpaid.
        assertEquals(false, backend.store.orders[order.orderId]!!["paid"])

        // With no payment made, the balance stays at 0 and no first recharge is recorded.
        assertEquals(0L, await<DiamondBalanceBean?> { ok, err -> wallet.getDiamondBalance(ok, err) }!!.diamonds)
        assertEquals(false, await<FirstRechargeInfoBean> { ok, err -> wallet.getFirstRechargeInfo(ok, err) }.hasPaid)
    }

    @Test
    fun pointsBecomeDiamondsOneForOne() {
        // Credits 500 points through the store's own method, under its lock.
        synchronized(backend.store) { backend.store.earn(me, 0, 500, "gift", "收礼") }
        val wallet = viewModel<RechargeViewModel>()
        // 200 points become 200 diamonds: 500 − 200 = 300 points left.
        val balance = await<DiamondBalanceBean?> { ok, err -> wallet.exchangeDiamonds(200, ok, err) }!!
        assertEquals(200L, balance.diamonds)
        assertEquals(300L, balance.integral)
        // The diamond statement lists the exchange as income.
        val statement = screen(DiamondAccountStatementActivity::class.java)
        // The statement must show the exchange entry, +200, and the totals of 0 spent and 200
        // received.
        settle(400) { screenText(statement).containsAll(listOf("积分兑换钻石", "+200", "支出0 收入200")) }
        assertTrue(screenText(statement).containsAll(listOf("积分兑换钻石", "+200", "支出0 收入200")))
        // 301 is one more than the 300 points left, so it is refused.
        assertThrows(ApiException::class.java) { await<DiamondBalanceBean?> { ok, err -> wallet.exchangeDiamonds(301, ok, err) } }
    }

    @Test
    fun withdrawalNeedsACardAtLeastAHundredYuanAndThePoints() {
        // 15,000 points to draw on.
        synchronized(backend.store) { backend.store.earn(me, 0, 15_000, "gift", "收礼") }
        val wallet = viewModel<RechargeViewModel>()
        await<UserInfo> { ok, err -> wallet.getPhoneCode("13800000001", "bindCard", ok, err) }
        // The "bindCard" code is read back from the backend and used to bind the card.
        await<Any> { ok, err -> wallet.bindBank("工商银行", "6222 0000 1111 2222", "北京分行", backend.smsCode("13800000001")!!, ok, err) }
        val card = me.cards.single()
        // The card is stored with its spaces removed.
        assertEquals("6222000011112222", card["card"])

        // 99 is under the 100-yuan minimum.
        assertThrows(ApiException::class.java) { await<Any> { ok, err -> wallet.applyWithdraw(99, card["id"].toString(), ok, err) } }
        // 100 yuan costs 15,000 − 5,000 = 10,000 points, so 200 would need 20,000, more than the
        // 15,000 held.
        assertThrows(ApiException::class.java) { await<Any> { ok, err -> wallet.applyWithdraw(200, card["id"].toString(), ok, err) } }
        await<Any> { ok, err -> wallet.applyWithdraw(100, card["id"].toString(), ok, err) }
        // 15,000 − 10,000 = 5,000 points left.
        assertEquals(5_000L, me.integral)
    }
}
