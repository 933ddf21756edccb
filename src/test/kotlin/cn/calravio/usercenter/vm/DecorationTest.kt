package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.data.MyWeaDecorateBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test

/** Job 53: a head frame I hold can be worn and taken off; one I don't hold can't be worn. */
class DecorationTest : UserCenterBackendTest() {
    @Test
    fun wearAndTakeOffAHeadFrame() {
        val dress = viewModel<UserDecorationViewModel>()
        assertThrows(ApiException::class.java) { await<Any> { ok, err -> dress.decorateOperation("avatar_1", "on", ok, err) } }

        backend.addDecoration(me.uid, "avatar_1", 7)
        await<Any> { ok, err -> dress.decorateOperation("avatar_1", "on", ok, err) }
        assertEquals("avatar_1", await<MyWeaDecorateBean> { ok, err -> dress.getMyHeadFrame(ok, err) }.serial)

        await<Any> { ok, err -> dress.decorateOperation("avatar_1", "down", ok, err) }
        assertTrue(await<MyWeaDecorateBean> { ok, err -> dress.getMyHeadFrame(ok, err) }.serial.isNullOrEmpty())
    }
}
