package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.UserCenterBackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Job 7: a new phone is bound with the SMS code sent to it; a wrong code binds nothing. */
class BindPhoneTest : UserCenterBackendTest() {
    @Test
    fun bindWithTheCodeSentToThePhone() {
        val bind = viewModel<BindPhoneViewModel>()
        await<UserInfo> { ok, err -> bind.getPhoneCode("13900000009", "bind", ok, err) }
        val code = backend.smsCode("13900000009")!!

        assertThrows(ApiException::class.java) {
            await<Any> { ok, err -> bind.bindPhone("13900000009", if (code == "000000") "111111" else "000000", ok, err) }
        }
        assertEquals("13800000001", me.phone)

        await<Any> { ok, err -> bind.bindPhone("13900000009", code, ok, err) }
        assertEquals("13900000009", me.phone)
    }
}
