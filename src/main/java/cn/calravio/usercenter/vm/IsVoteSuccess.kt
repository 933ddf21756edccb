/*
 * Wraps a callback taking a nullable VoteStatusBean, so a null bean reaches it unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.VoteStatusBean

internal class IsVoteSuccess(
    private val success: (VoteStatusBean?) -> Unit
) {
    operator fun invoke(bean: VoteStatusBean?) = success(bean)
}
