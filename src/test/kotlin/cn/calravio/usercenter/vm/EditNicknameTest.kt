package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UesrInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.UserCenterBackendTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 49: a new nickname is saved, kept in the stored user and shown on the profile page. */
class EditNicknameTest : UserCenterBackendTest() {
    @Test
    fun newNicknameShowsOnTheProfile() {
        val edit = viewModel<UserInfoEditViewModel>()
        await<UesrInfoBean?> { ok, err -> edit.updateUserInfo(name = "小果", success = ok, error = err) }
        assertEquals("小果", UserUtils.getUserInfo().name)

        val page = viewModel<UserPageViewModel>()
        val shown = await<UserInfo> { ok, err -> page.getUserInfo(me.uid, ok, err) }
        assertEquals("小果", shown.name)
    }
}
