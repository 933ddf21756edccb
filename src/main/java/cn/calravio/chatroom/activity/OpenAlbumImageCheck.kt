/*
 * Takes the path of an image picked from the album and sends it for a content check, with
 * ImageCheckHandler handling success and OpenAlbumImageCheckFailed handling failure.
 */
package cn.calravio.chatroom.activity

import kotlin.jvm.internal.Ref

internal class OpenAlbumImageCheck(
	private val activity: DistributionOrdersRoomActivityV2,
	private val filePath: Ref.ObjectRef<String>,
) : (String) -> Unit {
	override fun invoke(it: String) {
		activity.chatViewModel.imageCheck(it, ImageCheckHandler(activity, filePath, it), OpenAlbumImageCheckFailed(activity))
	}
}
