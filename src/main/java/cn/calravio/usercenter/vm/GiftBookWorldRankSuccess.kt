/*
 * Adapts a plain success callback into a suspend handler, passing each rank result through
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.UserGiftBookWorldRank

internal class GiftBookWorldRankSuccess(private val success: ((UserGiftBookWorldRank) -> Unit)) : suspend (UserGiftBookWorldRank) -> Unit {
    override suspend fun invoke(rank: UserGiftBookWorldRank) {
        success.invoke(rank)
    }
}
