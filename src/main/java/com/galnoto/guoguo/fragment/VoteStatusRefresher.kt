/*
 * Ignores its argument and reloads the fragment's vote status.
 */
package com.galnoto.guoguo.fragment

internal class VoteStatusRefresher(
    private val fragment: MineFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) = fragment.getVoteStatus()
}
