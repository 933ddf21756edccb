/*
 * Runs after an album image is uploaded. It sends the remote URL for an image check, giving the
 * check handler both the local path and that URL, and gives check errors their own handler.
 */
package cn.calravio.chatroom.activity

import kotlin.jvm.internal.Ref

internal class AuctionRoomActivityOpenAlbumUpload(
    private val activity: AuctionRoomActivity,
    private val filePath: Ref.ObjectRef<String>,
) : (String) -> Unit {
    override fun invoke(remoteUrl: String) {
        activity.chatViewModel.imageCheck(
            remoteUrl,
            AuctionRoomActivityOpenAlbumImageCheck(activity, filePath, remoteUrl),
            AuctionRoomActivityOpenAlbumError(activity),
        )
    }
}
