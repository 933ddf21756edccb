package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.data.FollowAndFansBean
import cn.calravio.usercenter.data.VisitorDTOBean
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 44: opening another user's page shows them, leaves me among their visitors, and a follow from there counts. */
class UserPageTest : UserCenterBackendTest() {
    @Test
    fun visitAndFollowFromTheirPage() {
        val host = newUser("13800000010", "主播")
        val page = viewModel<UserPageViewModel>()
        assertEquals("主播", await<UserInfo> { ok, err -> page.getUserInfo(host.uid, ok, err) }.name)
        await<Any> { ok, err -> page.visitUser(host.uid, { ok(this) }, err) }
        await<Any> { ok, err -> page.follow(host.uid, ok, err) }
        assertEquals(1, await<FollowAndFansBean> { ok, err -> page.countFollowAndFans(host.uid, ok, err) }.fans)

        signIn(host)
        val visitors = await<VisitorDTOBean> { ok, err -> viewModel<UserCircleRecordViewModel>().getVisitorList("", ok, err) }
        assertEquals(listOf("我"), visitors.visitors!!.map { it.userInfo?.name })
    }
}
