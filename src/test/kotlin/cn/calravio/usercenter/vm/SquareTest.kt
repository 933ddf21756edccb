package cn.calravio.usercenter.vm

import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.data.HomeSquareDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A post shows in the square, another user's like counts once, and its author deletes it. */
class SquareTest : UserCenterBackendTest() {
    @Test
    fun postLikeDelete() {
        await<Any> { ok, err -> viewModel<SquareViewModel>().postTweet("今晚开黑", listOf("tweet/1.png"), ok, err) }

        val fan = newUser("13800000007", "粉丝")
        signIn(fan)
        val square = viewModel<SquareViewModel>()
        val post = await<HomeSquareDTO> { ok, err -> square.getTweetList("", ok, err) }.tweet.single()
        assertEquals("今晚开黑", post.tweet!!.text)
        assertEquals("我", post.user!!.name)
        await<Any> { ok, err -> square.likeTweet(post.tweet.id, ok, err) }
        assertEquals(1, await<HomeSquareDTO> { ok, err -> square.getTweetList("", ok, err) }.tweet.single().tweet!!.likeNum)

        signIn(me)
        val mine = viewModel<SquareViewModel>()
        await<Any> { ok, err -> mine.delMyTweetList(post.tweet.id, ok, err) }
        assertTrue(await<HomeSquareDTO> { ok, err -> mine.getMyTweetList("", me.uid, ok, err) }.tweet.isEmpty())
    }
}
