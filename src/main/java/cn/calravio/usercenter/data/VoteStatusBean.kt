/*
 * Holds a nullable map from strings to booleans, plus a nullable voteRemain string.
 */
package cn.calravio.usercenter.data

data class VoteStatusBean constructor(
        val m: MutableMap<String, Boolean>? = null,
        val voteRemain: String? = null
)
