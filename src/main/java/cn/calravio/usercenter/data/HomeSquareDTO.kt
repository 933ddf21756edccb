/*
 * One page of tweets, where the tweet list is non-null but count and isLastPage are nullable.
 */
package cn.calravio.usercenter.data

data class HomeSquareDTO(
    val count: Int?,
    val isLastPage: Boolean?,
    val tweet: List<TweetContent>
)
