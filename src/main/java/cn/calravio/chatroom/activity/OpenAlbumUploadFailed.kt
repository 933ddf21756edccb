/*
 * Reacts to a failed image upload by showing a failure toast and closing the loading dialog after
 * 500 ms. The message argument is ignored.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R

class OpenAlbumUploadFailed(
	private val activity: DistributionOrdersRoomActivityV2,
) : (String?) -> Unit {
	override fun invoke(it: String?) {
		// 图片上传失败，关闭加载弹窗
		activity.binding?.inputLayout?.root?.postDelayed({
			activity.dismissLoadingDialog()
		}, 500)
		ToastUtils.show(R.string.img_upload_fail)
	}
}
