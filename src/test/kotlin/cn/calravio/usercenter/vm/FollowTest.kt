package cn.calravio.usercenter.vm

import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.data.UserFansOrFollowDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Following a user lists them among my follows and me among their fans; unfollowing drops both. */
class FollowTest : UserCenterBackendTest() {
    @Test
    fun followThenUnfollow() {
        val star = newUser("13800000002", "小星")
        val circle = viewModel<UserCircleRecordViewModel>()
        await<Any> { ok, err -> circle.follow(star.uid, ok, err) }
        val follows = await<UserFansOrFollowDTO> { ok, err -> circle.getFollowList("", ok, err) }
        assertEquals(listOf("小星"), follows.usersInfo!!.map { it.name })

        // Storing star's login makes the next request read star's fans rather than mine.
        signIn(star)
        val fans = await<UserFansOrFollowDTO> { ok, err -> viewModel<UserCircleRecordViewModel>().getFansList("", ok, err) }
        assertEquals(listOf(me.uid), fans.usersInfo!!.map { it.uid })

        // Back to my login, since the unfollow and the follow list must be mine.
        signIn(me)
        await<Any> { ok, err -> viewModel<UserCircleRecordViewModel>().unFollow(star.uid, ok, err) }
        val after = await<UserFansOrFollowDTO> { ok, err -> viewModel<UserCircleRecordViewModel>().getFollowList("", ok, err) }
        // An empty follow list may come back as null or as an empty list; either passes.
        assertTrue(after.usersInfo.isNullOrEmpty())
    }
}
