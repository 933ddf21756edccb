/*
 * Both tests have a master price a skill, and then write a coupon for the signed-in user straight
 * into the backend store. The first orders through SkillViewModel: the coupon cuts the price and
 * is gone from the list once the order is paid. The second drives the order sheet instead: the
 * coupon is handed in through EventBus as the coupon page would hand it, and the round count is
 * then lowered under the coupon's threshold. The order must then be placed at full price.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.activity.OrderRecordActivity
import cn.calravio.usercenter.data.CouponDTO
import cn.calravio.usercenter.data.OrderInfoDTO
import cn.calravio.usercenter.data.SkillMusicUrl
import cn.calravio.usercenter.dialog.SkillOrderDialogFragment
import com.galnoto.guoguo.testing.settle
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** My coupon is listed, takes its amount off an order, and is gone once the order is paid. */
class CouponTest : UserCenterBackendTest() {
    @Test
    fun aCouponIsSpentOnAnOrder() {
        val master = newUser("13800000008", "陪玩")
        // The skill belongs to whoever is signed in, so the master signs in before pricing it;
        // single() fails if the master has any other skill.
        signIn(master)
        await<SkillMusicUrl> { ok, err -> viewModel<SkillViewModel>().updateSkillInfo(SkillInfoBean(type = 2, price = 50), ok, err) }
        val skillId = await<SkillInfoBeanDTO> { ok, err -> viewModel<SkillViewModel>().getAllSkill(master.uid, ok, err) }.skillsInfo!!.single().id!!

        signIn(me)
        // The store is written under its own lock. The coupon takes 10 off orders of at least 30
        // and expires a day (86,400,000 ms) from now.
        synchronized(backend.store) {
            backend.store.coupons["c1"] = mutableMapOf("id" to "c1", "uid" to me.uid, "name" to "新人券", "amount" to 10, "category" to 1,
                "expirationTime" to System.currentTimeMillis() + 86_400_000L, "limit" to mapOf("orderAmount" to 30))
        }
        // The success callback runs with the DTO as its receiver, so ok(this) passes the DTO
        // itself back to await.
        val coupons = await<CouponDTO> { ok, err -> viewModel<CouponViewModel>().getCouponList({ ok(this) }, err) }
        assertEquals(listOf("新人券"), coupons.couponList!!.map { it.name })

        backend.addDiamonds(me.uid, 100)
        val shop = viewModel<SkillViewModel>()
        val order = await<OrderInfoDTO> { ok, err -> shop.newOrder(skillId, 1, "c1", null, ok, err) }.order!!
        // One round at 50 meets the threshold of 30, so 50 − 10 = 40.
        assertEquals(40, order.amount)
        await<Any?> { ok, err -> shop.orderPay(order.id!!, ok, err) }
        // Paying the order spends the coupon, so the list comes back null or empty.
        assertTrue(await<CouponDTO> { ok, err -> viewModel<CouponViewModel>().getCouponList({ ok(this) }, err) }.couponList.isNullOrEmpty())
    }

    /** A coupon picked for two rounds is not sent once the count drops below its threshold; the order goes through at full price. */
    @Test
    fun loweringTheCountUnderACouponsThresholdStillPlacesTheOrder() {
        val master = newUser("13800000009", "陪玩")
        signIn(master)
        await<SkillMusicUrl> { ok, err -> viewModel<SkillViewModel>().updateSkillInfo(SkillInfoBean(type = 2, price = 30), ok, err) }
        val skill = await<SkillInfoBeanDTO> { ok, err -> viewModel<SkillViewModel>().getAllSkill(master.uid, ok, err) }.skillsInfo!!.single()

        signIn(me)
        synchronized(backend.store) {
            // This coupon needs an order of 60, that is 2 rounds at 30.
            backend.store.coupons["c1"] = mutableMapOf("id" to "c1", "uid" to me.uid, "name" to "满减券", "amount" to 10, "category" to 1,
                "expirationTime" to System.currentTimeMillis() + 86_400_000L, "limit" to mapOf("orderAmount" to 60))
        }
        backend.addDiamonds(me.uid, 100)
        val host = screen(OrderRecordActivity::class.java)
        // The last argument opens the sheet at two rounds, so the picked coupon is valid when the
        // sheet gets it.
        val sheet = SkillOrderDialogFragment.newInstance(skill, SkillInfoBeanDTO(listOf(skill)), UserInfo(uid = master.uid, name = master.name), 2)
        sheet.showDialog(host.supportFragmentManager)
        // Waits until the sheet's views exist, so that the posted coupon and the clicks reach a
        // built sheet.
        settle(200) { sheet.binding != null }
        // The coupon page hands back the coupon picked for 2 x 30.
        EventBus.getDefault().post(await<CouponDTO> { ok, err -> viewModel<CouponViewModel>().getCouponList({ ok(this) }, err) }.couponList!!.single())
        settle()
        // Lowering the count to 1 gives 30, under the threshold of 60. The coupon is then left
        // out, so the order is 30 rather than 30 − 10 = 20.
        sheet.binding!!.llSub.performClick()
        sheet.binding!!.btnInviteGameUp.performClick()
        settle(400) { synchronized(backend.store) { backend.store.serviceOrders.isNotEmpty() } }
        // Exactly one service order must exist, at the full price of 30.
        assertEquals(listOf(30), synchronized(backend.store) { backend.store.serviceOrders.values.map { it["amount"] } })
    }
}
