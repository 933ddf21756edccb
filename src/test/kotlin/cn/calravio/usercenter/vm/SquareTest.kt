/*
 * Covers square posts through SquareViewModel: the first user posts, a second user reads and likes
 * the post, and the author deletes it. The second test binds one row of SquareAdapter by hand with
 * the liked post. It then taps the row's like button to check that the shown count goes down and
 * back up with no refetch.
 */
package cn.calravio.usercenter.vm

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.adapter.SquareAdapter
import cn.calravio.usercenter.data.HomeSquareDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** A post shows in the square, another user's like counts once (and, taken back on the list, counts off), and its author deletes it. */
class SquareTest : UserCenterBackendTest() {
    @Test
    fun postLikeDelete() {
        // The post is made by the user signed in at the start, so it belongs to me.
        await<Any> { ok, err -> viewModel<SquareViewModel>().postTweet("今晚开黑", listOf("tweet/1.png"), ok, err) }

        val fan = newUser("13800000007", "粉丝")
        signIn(fan)
        val square = viewModel<SquareViewModel>()
        // single() fails unless the square holds just this post.
        val post = await<HomeSquareDTO> { ok, err -> square.getTweetList("", ok, err) }.tweet.single()
        assertEquals("今晚开黑", post.tweet!!.text)
        // The post comes back with its author's profile attached.
        assertEquals("我", post.user!!.name)
        await<Any> { ok, err -> square.likeTweet(post.tweet.id, ok, err) }
        // One like from the fan gives a count of 1 on a fresh fetch.
        assertEquals(1, await<HomeSquareDTO> { ok, err -> square.getTweetList("", ok, err) }.tweet.single().tweet!!.likeNum)

        signIn(me)
        val mine = viewModel<SquareViewModel>()
        // Only the author signs in to delete; afterwards the author's own list must be empty.
        await<Any> { ok, err -> mine.delMyTweetList(post.tweet.id, ok, err) }
        assertTrue(await<HomeSquareDTO> { ok, err -> mine.getMyTweetList("", me.uid, ok, err) }.tweet.isEmpty())
    }

    /** A post the user liked earlier counts one like fewer once unliked, and one more once liked again. */
    @Test
    fun unlikingAPostLikedEarlierTakesItsLikeOff() {
        await<Any> { ok, err -> viewModel<SquareViewModel>().postTweet("今晚开黑", listOf("tweet/1.png"), ok, err) }
        signIn(newUser("13800000007", "粉丝"))
        val square = viewModel<SquareViewModel>()
        val id = await<HomeSquareDTO> { ok, err -> square.getTweetList("", ok, err) }.tweet.single().tweet!!.id
        await<Any> { ok, err -> square.likeTweet(id, ok, err) }
        // The list is fetched after the like, so the row starts out liked with a count of 1.
        val adapter = SquareAdapter().apply { setList(await<HomeSquareDTO> { ok, err -> square.getTweetList("", ok, err) }.tweet) }
        val list = RecyclerView(RuntimeEnvironment.getApplication()).also { it.layoutManager = LinearLayoutManager(it.context); it.adapter = adapter }
        // Creates and binds the first row directly, with no layout pass; the holder's data binding
        // gives access to the row's views.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.dataBinding!!
        assertEquals("1", row.tvLikeNumber.text.toString())
        // Tapping a liked post unlikes it: 1 → 0. Tapping again likes it: 0 → 1.
        row.llLike.performClick()
        assertEquals("0", row.tvLikeNumber.text.toString())
        row.llLike.performClick()
        assertEquals("1", row.tvLikeNumber.text.toString())
    }
}
