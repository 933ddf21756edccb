/*
 * Follows a skill order from end to end through SkillViewModel and OrderViewModel, switching the
 * signed-in user between boss and master. The balances are checked at each payment step.
 * offerSkill sets up the master's one skill and leaves the master signed in, so each test signs
 * the boss in after it. The other tests open OrderRecordActivity and dig through its fragments to
 * the visible list or web page. They check the fresh-order pay button, and that each side survives
 * recreate().
 */
package cn.calravio.usercenter.vm

import android.content.Intent
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.usercenter.data.SkillMusicUrl
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.activity.OrderRecordActivity
import cn.calravio.usercenter.fragment.AcceptOrderRecordFragment
import cn.calravio.usercenter.fragment.BuyOrderFragment
import cn.calravio.usercenter.fragment.MyBuyOrderFragment
import cn.calravio.usercenter.fragment.MyOrderRecordFragment
import cn.calravio.common.core.event.BuyOrderSuccessEvent
import cn.calravio.usercenter.R
import org.greenrobot.eventbus.EventBus
import cn.calravio.usercenter.data.OrderInfoDTO
import cn.calravio.usercenter.data.OrderRecordDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import stub.backend.User

/** A master offers a skill, a boss orders and pays it in diamonds, the master accepts and the boss confirms. */
class SkillOrderTest : UserCenterBackendTest() {
    /** Signs the master in and offers one skill at 30 diamonds a round. */
    private fun offerSkill(master: User): SkillInfoBean {
        // Leaves the master signed in; callers must sign the boss in before ordering.
        signIn(master)
        await<SkillMusicUrl> { ok, err -> viewModel<SkillViewModel>().updateSkillInfo(SkillInfoBean(type = 1, price = 30, priceUnit = "钻/局"), ok, err) }
        // single() fails if the master already has more than one skill.
        return await<SkillInfoBeanDTO> { ok, err -> viewModel<SkillViewModel>().getAllSkill(master.uid, ok, err) }.skillsInfo!!.single()
    }

    @Test
    fun orderAMastersSkillAndFollowItThrough() {
        val master = newUser("13800000005", "大神")
        val skill = offerSkill(master)

        signIn(me)
        val shop = viewModel<SkillViewModel>()
        // 2 rounds × 30 = 60 diamonds.
        val placed = await<OrderInfoDTO> { ok, err -> shop.newOrder(skill.id!!, 2, null, "带我上分", ok, err) }.order!!
        assertEquals(60, placed.amount)
        // The boss starts with no diamonds, so the first payment is refused.
        assertThrows(ApiException::class.java) { await<Any?> { ok, err -> shop.orderPay(placed.id!!, ok, err) } }

        backend.addDiamonds(me.uid, 100)
        await<Any?> { ok, err -> shop.orderPay(placed.id!!, ok, err) }
        // 100 − 60 = 40 left after paying.
        assertEquals(40L, me.diamonds)
        // The boss's order record lists the paid order.
        val record = screen(OrderRecordActivity::class.java)
        // Waits for the row's name, count and paid amount; the assert after it repeats the check
        // so a timeout still fails.
        settle(400) { screenText(record).containsAll(listOf(skill.name, "x2", "实付：60钻石")) }
        assertTrue(screenText(record).containsAll(listOf(skill.name, "x2", "实付：60钻石")))

        signIn(master)
        val accepted = viewModel<OrderViewModel>()
        val waiting = await<OrderRecordDTO> { ok, err -> accepted.getAcceptOrders("", null, ok, err) }
        // The master's waiting list must hold exactly the placed order.
        assertEquals(listOf(placed.id), waiting.multiOrderInfoAndUserInfo!!.map { it.ordersInfo?.id })
        await<Any> { ok, err -> accepted.acceptOrder(placed.id, ok, err) }

        signIn(me)
        await<Any> { ok, err -> viewModel<OrderViewModel>().confirmOrderCompleteByConsumer(placed.id, ok, err) }
        // Once the boss confirms, the master is credited the 60 the boss paid, as points.
        assertEquals(60L, master.integral)
    }

    /** A fresh unpaid order shown in the row an expired one used keeps its pay button. */
    @Test
    fun aFreshOrderCanBePaidAfterAnExpiredOneWasListed() {
        val master = newUser("13800000005", "大神")
        val skill = offerSkill(master)

        signIn(me)
        val shop = viewModel<SkillViewModel>()
        val old = await<OrderInfoDTO> { ok, err -> shop.newOrder(skill.id!!, 1, null, null, ok, err) }.order!!
        // Moves the old order's creation ten minutes (600,000 ms) back, under the store's lock.
        synchronized(backend.store) { backend.store.serviceOrders[old.id!!]!!["createTime"] = System.currentTimeMillis() - 10 * 60 * 1000L }
        val record = screen(OrderRecordActivity::class.java)
        // Takes the buy side's child page that is shown, which is the one with its menu visible.
        val page = record.supportFragmentManager.fragments.filterIsInstance<BuyOrderFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MyBuyOrderFragment>().first { it.isMenuVisible }
        val rows = page.binding!!.recyclerView
        // The list first holds only the aged order.
        settle(400) { rows.childCount == 1 }

        await<OrderInfoDTO> { ok, err -> shop.newOrder(skill.id!!, 2, null, null, ok, err) }
        // The event makes the list load again, and the new order appears as a second row.
        EventBus.getDefault().post(BuyOrderSuccessEvent())
        settle(400) { rows.childCount == 2 }
        // The fresh row is found by its "x2" count, since the row order is not fixed; single()
        // fails if both rows match.
        val fresh = (0 until rows.childCount).map { rows.getChildAt(it) }.single { "x2" in screenText(it) }
        // The fresh order's pay button must be visible even though an expired order was listed
        // before it.
        assertEquals(android.view.View.VISIBLE, fresh.findViewById<android.view.View>(R.id.btnConfirm)!!.visibility)
    }

    /** The master's accept-order list still lists the order to take after the screen is recreated. */
    @Test
    fun acceptOrderListKeepsItsSideWhenRecreated() {
        val master = newUser("13800000005", "大神")
        val skill = offerSkill(master)

        signIn(me)
        backend.addDiamonds(me.uid, 100)
        val shop = viewModel<SkillViewModel>()
        val placed = await<OrderInfoDTO> { ok, err -> shop.newOrder(skill.id!!, 1, null, null, ok, err) }.order!!
        await<Any?> { ok, err -> shop.orderPay(placed.id!!, ok, err) }

        signIn(master)
        // The "ordertpye" extra of "1" opens the page on the master's accept side.
        val first = screen(OrderRecordActivity::class.java, Intent().putExtra("ordertpye", "1"))
        // recreate() builds a new activity. The wait ends once the app's current activity is no
        // longer the old instance, and the new one is then read from there.
        first.recreate()
        settle(200) { BaseApplication.applicationContext.currentActiivty !== first }
        val record = BaseApplication.applicationContext.currentActiivty as OrderRecordActivity
        // Exactly one accept-side fragment after recreation shows the page kept its side.
        val page = record.supportFragmentManager.fragments.filterIsInstance<AcceptOrderRecordFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MyBuyOrderFragment>().first { it.isMenuVisible }
        val rows = page.binding!!.recyclerView
        // The one paid order is the row listed; the assert repeats the wait's condition.
        settle(400) { rows.childCount == 1 }
        assertEquals(1, rows.childCount)
    }

    /** The boss's dispatch-record page still loads the placed-orders page after the screen is recreated. */
    @Test
    fun placedOrderRecordKeepsItsPageWhenRecreated() {
        // With no extra, the page opens on the boss's side.
        val first = screen(OrderRecordActivity::class.java)
        first.recreate()
        settle(200) { BaseApplication.applicationContext.currentActiivty !== first }
        val record = BaseApplication.applicationContext.currentActiivty as OrderRecordActivity
        val page = record.supportFragmentManager.fragments.filterIsInstance<MyOrderRecordFragment>().single()
        // The placed-orders page is a WebView placed as the container's first child.
        val web = page.binding!!.flContainer.getChildAt(0) as android.webkit.WebView
        // The URL last loaded must name the placed-orders page; it is also the failure message.
        assertTrue(shadowOf(web).lastLoadedUrl, "order-place" in shadowOf(web).lastLoadedUrl)
    }
}
