/*
 * Post-processes a successful list response before the caller gets it. Outside roomCard, it
 * collects the uids shown on each card and asks the view model for their online status. Otherwise
 * it passes the response straight through. Both the online and offline handlers end by calling
 * success with this same response object.
 */
package com.bralazo.chat.viewmodel

import com.bralazo.chat.data.FriendsGroupResponse

class GetMyQinYouListOnSuccess(
    private val scene: String,
    private val success: (result: FriendsGroupResponse?) -> Unit,
    private val viewModel: RelationShipViewModel,
    private val uid: String,
) : suspend (FriendsGroupResponse?) -> Unit {

    override suspend fun invoke(response: FriendsGroupResponse?) {
        // A null response, an empty list or the roomCard scene skips the status lookup.
        if (response != null && !response.list.isNullOrEmpty() && scene != "roomCard") {
            // Big and xiangqin cards involve both members, other cards only the other member
            val uids = response.list?.flatMap { item ->
                if (item.cardReward != null) {
                    // Items with a cardReward are restyled to xiangqin in place, so the caller
                    // receives the changed style.
                    item.level?.style = "xiangqin"
                }
                if (item.level?.style == "big" || item.level?.style == "xiangqin") {
                    listOfNotNull(
                        item.to?.uid, item.from?.uid
                    )
                } else {
                    listOfNotNull(
                        item.getOther(uid)?.uid
                    )
                }
            }?.filter { it.isNotBlank() } ?: emptyList()

            // Every uid was null or blank, so success runs without a lookup; duplicate uids are
            // kept otherwise.
            if (uids.isEmpty()) {
                success.invoke(
                    response
                )
            } else {
                viewModel.queryUsersOnLineStatus(
                    uids, GetMyQinYouListOnSuccessOnline(
                        viewModel,
                        uid,
                        response,
                        success
                    ), GetMyQinYouListOnSuccessOffline(success, response)
                )
            }
        } else {
            success.invoke(
                response
            )
        }
    }

}
