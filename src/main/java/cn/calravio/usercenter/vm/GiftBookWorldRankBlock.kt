/*
 * Supplies the gift book world rank fetch step: it puts the user id under the "uid" key of a fresh
 * map and returns the repository's response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.UserGiftBookWorldRank

/**
 * Requests the gift book world rank of the user [uid].
 */
internal class GiftBookWorldRankBlock(private val uid: String, private val viewModel: UserPageViewModel) : suspend () -> ApiResponse<UserGiftBookWorldRank> {
    override suspend fun invoke(): ApiResponse<UserGiftBookWorldRank> {
        val map = HashMap<String, Any>()
        map["uid"] = uid
        return viewModel.userPageRepository.getUserPageGiftBookWorldRank(map)
    }
}
