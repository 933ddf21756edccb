package com.galnoto.guoguo.findbuddy

import cn.calravio.chatroom.vm.FindBuddyModel
import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.usercenter.data.SkillMusicUrl
import cn.calravio.usercenter.vm.SkillViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.loadKoinModules
import unnamed.chatRoomViewModelModule

/**
 * A boss asks for a buddy at once with the demand the one-tap screen sends, a master of that game grabs it with
 * a text and the boss sees the grab; a second grab by the same master, and a grab once the boss has cancelled, are refused.
 */
class FindBuddyTest : UserCenterBackendTest() {
    @Before
    fun findBuddyModule() = loadKoinModules(chatRoomViewModelModule)

    private fun refusal(call: (success: (Any?) -> Unit, error: (ApiException) -> Unit) -> Unit): Int =
        (runCatching { await(call) }.exceptionOrNull() as ApiException).code

    @Test
    fun aMasterOfThatGameGrabsTheDemand() {
        val master = newUser("13800000006", "大神")
        signIn(master)
        await<SkillMusicUrl> { ok, err -> viewModel<SkillViewModel>().updateSkillInfo(SkillInfoBean(type = 1, price = 30, priceUnit = "钻/局"), ok, err) }

        signIn(me)
        val boss = viewModel<FindBuddyModel>()
        val demand = hashMapOf<String, Any>("skillType" to 1, "sex" to 0, "orderType" to 1, "demand" to listOf("技术好"))
        val orderId = await<FindBuddyOrderBean> { ok, err -> boss.publishFindBuddyRightNow(demand, ok, err) }.order!!.orderId!!

        signIn(master)
        val grab = viewModel<FindBuddyModel>()
        await<Any?> { ok, err -> grab.qiangDan(hashMapOf("orderId" to orderId, "text" to "带你上王者段位"), ok, err) }
        assertEquals(53005, refusal { ok, err -> grab.qiangDan(hashMapOf("orderId" to orderId, "text" to "再抢一次这单"), ok, err) })

        signIn(me)
        val seen = await<FindBuddyOrderBean> { ok, err -> boss.getOrderBuyId(hashMapOf("orderId" to orderId), ok, err) }
        assertEquals(1, seen.count)
        assertEquals("带你上王者段位", seen.order!!.qiangDan!!.single().text)
        await<Any?> { ok, err -> boss.cancelFindBuddyRightNow(hashMapOf("orderId" to orderId), ok, err) }

        signIn(master)
        assertEquals(53010, refusal { ok, err -> grab.qiangDan(hashMapOf("orderId" to orderId, "text" to "带你上王者段位"), ok, err) })
    }
}
