/*
 * Builds the parameters for a qinYou list fetch and picks the repository call from uid and scene.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.data.FriendsGroupResponse

class GetMyQinYouListOnBlock(
    private val uid: String,
    private val scene: String,
    private val viewModel: RelationShipViewModel,
    private val pageTag: String?,
) : suspend () -> ApiResponse<FriendsGroupResponse> {

    override suspend fun invoke(): ApiResponse<FriendsGroupResponse> {
        //添加参数
        val map = HashMap<String, Any>().apply {
            // pageTag is left out when it is null or empty.
            if (!pageTag.isNullOrEmpty()) {
                put("pageTag", pageTag)
            }
            // uid is sent for scene roomCard or for any uid other than the current user's; for
            // example, the current user's own uid in another scene is not sent.
            if (scene == "roomCard") {
                put("uid", uid)
            } else if (uid != UserUtils.getUserInfo().uid) {
                put("uid", uid)
            }
            put("scene", scene)
        }
        // Only the current user outside roomCard uses getMyQinYouList; roomCard always goes to
        // getOtherQinYouList, even for one's own uid.
        return if (uid == UserUtils.getUserInfo().uid && scene != "roomCard") {
            viewModel.relationShipRepositrory.getMyQinYouList(map)
        } else {
            viewModel.relationShipRepositrory.getOtherQinYouList(map)
        }
    }

}
