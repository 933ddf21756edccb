/*
 * Runs when the check on a picked image returns. A failed check ends the flow with a delayed
 * dialog close and a toast; otherwise Glide decodes the file for sending.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bralazo.chat.R
import kotlin.jvm.internal.Ref

/** 图片检测回调：未通过则延迟关闭 loading 并提示，否则加载图片交由 [AlbumBitmapTarget] 发送。 */
internal class ImageCheckHandler(
    private val activity: DistributionOrdersRoomActivityV2,
    private val filePath: Ref.ObjectRef<String>,
    private val remoteUrl: String
) : (ImageCheckDTO?) -> Unit {
    override fun invoke(p1: ImageCheckDTO?) {
        // Only a non-null result whose pass is false fails; a null result, or any pass other than
        // false, goes on to load.
        if (p1?.pass == false) {
            activity.binding?.inputLayout?.root?.postDelayed({
                activity. dismissLoadingDialog()
            }, 500)
            ToastUtils.show(activity. getString(R.string.module_chat_image_check_fail))
        } else {
            Glide.with(activity)
                .asBitmap()
                .load(filePath.element)
                .into(AlbumBitmapTarget(activity, remoteUrl))
        }
    }
}
