/*
 * Takes the uploaded image's URL and passes it to chatViewModel.imageCheck, along with a success
 * callback that carries the shared file-path holder and a failure callback.
 */
package cn.calravio.chatroom.activity

import kotlin.jvm.internal.Ref

internal class DistributionOrdersRoomActivityOpenAlbumUploadCallback(
    private val activity: DistributionOrdersRoomActivity,
    private val filePath: Ref.ObjectRef<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        val url = value
        activity.chatViewModel.imageCheck(url, OpenAlbumImageCheckCallback(activity, filePath, url), OpenAlbumImageCheckFailCallback(activity))
    }
}
