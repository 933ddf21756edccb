package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.data.CouponDTO
import cn.calravio.usercenter.data.OrderInfoDTO
import cn.calravio.usercenter.data.SkillMusicUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 39: my coupon is listed, takes its amount off an order, and is gone once the order is paid. */
class CouponTest : UserCenterBackendTest() {
    @Test
    fun aCouponIsSpentOnAnOrder() {
        val master = newUser("13800000008", "陪玩")
        signIn(master)
        await<SkillMusicUrl> { ok, err -> viewModel<SkillViewModel>().updateSkillInfo(SkillInfoBean(type = 2, price = 50), ok, err) }
        val skillId = await<SkillInfoBeanDTO> { ok, err -> viewModel<SkillViewModel>().getAllSkill(master.uid, ok, err) }.skillsInfo!!.single().id!!

        signIn(me)
        synchronized(backend.store) {
            backend.store.coupons["c1"] = mutableMapOf("id" to "c1", "uid" to me.uid, "name" to "新人券", "amount" to 10, "category" to 1,
                "expirationTime" to System.currentTimeMillis() + 86_400_000L, "limit" to mapOf("orderAmount" to 30))
        }
        val coupons = await<CouponDTO> { ok, err -> viewModel<CouponViewModel>().getCouponList({ ok(this) }, err) }
        assertEquals(listOf("新人券"), coupons.couponList!!.map { it.name })

        backend.addDiamonds(me.uid, 100)
        val shop = viewModel<SkillViewModel>()
        val order = await<OrderInfoDTO> { ok, err -> shop.newOrder(skillId, 1, "c1", null, ok, err) }.order!!
        assertEquals(40, order.amount)
        await<Any?> { ok, err -> shop.orderPay(order.id!!, ok, err) }
        assertTrue(await<CouponDTO> { ok, err -> viewModel<CouponViewModel>().getCouponList({ ok(this) }, err) }.couponList.isNullOrEmpty())
    }
}
