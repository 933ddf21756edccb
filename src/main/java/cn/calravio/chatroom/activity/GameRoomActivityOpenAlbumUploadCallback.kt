package cn.calravio.chatroom.activity

/** Called with the remote url after an album image was uploaded; starts the image check. */
internal class GameRoomActivityOpenAlbumUploadCallback(
    private val activity: GameRoomActivity,
    private val filePath: kotlin.jvm.internal.Ref.ObjectRef<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The uploaded url is checked; a pass goes on with the still-local file path.
        activity.chatViewModel.imageCheck(
            it,
            ImageCheckPassCallback(activity, filePath, it),
            ImageCheckFailCallback(activity)
        )
    }
}
